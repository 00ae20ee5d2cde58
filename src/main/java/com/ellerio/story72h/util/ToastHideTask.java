/*
 * Cancels the shared ToastUtil toast and clears the field so the next show builds a fresh toast;
 * ToastUtil.show posts this task 3000 ms after each message.
 */
package com.ellerio.story72h.util;

final class ToastHideTask implements Runnable{
    @Override
    public void run() {
        ToastUtil.toast.cancel();
        ToastUtil.toast = null;
    }
}
