/*
 * Creates the single DbManager that DbManager.getInstance returns, once, when this class is first
 * initialized.
 */
package com.ellerio.story72h.util;

/**
 * 单例模式，线程安全
 */

class DbManagerHolder {
    final static DbManager instance = new DbManager();

    private DbManagerHolder() {}
}
