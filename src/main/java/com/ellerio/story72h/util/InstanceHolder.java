package com.ellerio.story72h.util;

/**
 * 持有 {@link DataCache} 单例的内部类。
 */
class InstanceHolder {
    /**
     * Class initialization runs on first access, so DataCache is built lazily and only once.
     */
    static final DataCache instance = new DataCache();

    private InstanceHolder() {
    }
}
