/*
 * Lazily builds two shared async HTTP clients, each created once and held in a volatile field.
 * Both carry the device User-Agent, a 30-second timeout and at most 3 connections. The
 * long-timeout client also waits up to 60 seconds for a response.
 */
package com.ellerio.story72h.engine.util;

import com.loopj.android.http.AsyncHttpClient;
import com.ellerio.story72h.util.DeviceInfo;

/**
 * http client 服务
 *
 */
public class HttpClientUtils
{
    public static final int CONNECT_TIMEOUT = 30000;
    public static final int RESPONSE_TIMEOUT = 60000;

    private static final String USER_AGENT_HEADER = "User-Agent";
    private static final int MAX_CONNECTIONS = 3;
    private static final int MAX_CONNECTIONS_PER_HOST = 3;

    private static volatile AsyncHttpClient defaultClient;
    private static volatile AsyncHttpClient longTimeoutClient;

    public static AsyncHttpClient getDefaultClient() {
        if (null == defaultClient) {
            synchronized (HttpClientUtils.class) {
                // The second null check inside the lock stops two racing threads from each
                // building a client.
                if (null == defaultClient) {
                    AsyncHttpClient client = createClient();
                    client.setMaxConnections(MAX_CONNECTIONS);
                    // The field is assigned only after configuration, so other threads never see a
                    // half-set-up client through the volatile read.
                    defaultClient = client;
                }
            }
        }
        return defaultClient;
    }

    public static AsyncHttpClient getLongTimeoutClient() {
        if (null == longTimeoutClient) {
            synchronized (HttpClientUtils.class) {
                if (null == longTimeoutClient) {
                    AsyncHttpClient client = createClient();
                    // This overrides the response timeout that createClient's setTimeout set, so
                    // this client waits 60000 ms.
                    client.setResponseTimeout(RESPONSE_TIMEOUT);
                    client.setMaxConnections(MAX_CONNECTIONS);
                    longTimeoutClient = client;
                }
            }
        }
        return longTimeoutClient;
    }

    private static AsyncHttpClient createClient() {
        AsyncHttpClient client = new AsyncHttpClient();
        // The default User-Agent is removed first so the device value is the only one sent.
        client.removeHeader(USER_AGENT_HEADER);
        client.addHeader(USER_AGENT_HEADER, DeviceInfo.userAgent);
        client.setTimeout(CONNECT_TIMEOUT);
        return client;
    }
}
