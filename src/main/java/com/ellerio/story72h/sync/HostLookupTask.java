/*
 * Resolves one host name on an AsyncTask background thread. Back on the main thread, it stores the
 * resulting address under the "host_ip" preference and calls ApiUrls.resetHostCache.
 * doInBackground returns either the address string or the UnknownHostException, and onPostExecute
 * tells the two apart by type, logging the time elapsed since startTime in both cases.
 */
package com.ellerio.story72h.sync;

import android.os.AsyncTask;

import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.PreferenceHolder;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * 主机名解析异步任务
 */
final class HostLookupTask extends AsyncTask<Void, Void, Object> {

    final String host;

    HostLookupTask(String host) {
        this.host = host;
    }

    private long startTime;

    @Override
    protected Object doInBackground(Void... params) {
        try {
            startTime = System.currentTimeMillis();
            InetAddress ipAddr = InetAddress.getByName(host);
            return ipAddr.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // Returning the exception keeps its message for the failure log in onPostExecute.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof String) {
            String ip = (String) result;
            LogUtils.logInfo(HostResolver.tag, "Parse host success: " + host + "  ->  " + ip + "; UseTime: " + (System.currentTimeMillis() - startTime) + " ms");
            PreferenceHolder.getPrefs().edit().putString("host_ip", ip).commit();
            ApiUrls.resetHostCache();
        } else {
            LogUtils.logError(HostResolver.tag, "Parse host failed: " + result + "; UseTime: " + (System.currentTimeMillis() - startTime) + " ms");
        }
    }
}
