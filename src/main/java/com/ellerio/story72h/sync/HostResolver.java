package com.ellerio.story72h.sync;

import com.ellerio.story72h.util.MainThreadHandler;

/**
 * 使用本地 dns 解析 api 主机名
 */
public class HostResolver {

    static final String tag = HostResolver.class.getSimpleName();

    /**
     * 异步地解析 api host
     */
    public static void resolveApiHost() {
        if (MainThreadHandler.isMainThread()) {
            resolveHost("api.host.example");
        } else {
            MainThreadHandler.post(new HostResolveRunnable());
        }
    }

    /**
     * 启动异步任务解析给定的主机名
     * 
     * @param host 待解析的主机名
     */
    static void resolveHost(String host) {
        new HostLookupTask(host).execute();
    }
}
