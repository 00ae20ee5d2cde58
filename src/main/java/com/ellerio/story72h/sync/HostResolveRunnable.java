/*
 * When posted to the main thread, starts resolution of the API host.
 */
package com.ellerio.story72h.sync;

/**
 * 投递到主线程执行的 api host 解析
 */
final class HostResolveRunnable implements Runnable {

    @Override
    public void run() {
        HostResolver.resolveHost("api.host.example");
    }
}
