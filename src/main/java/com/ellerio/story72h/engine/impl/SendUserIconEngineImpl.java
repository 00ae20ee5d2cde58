/*
 * Uploads the user's icon. It first gets an upload URL from SetUserIconEngine, then streams the
 * raw file as the POST body to that URL. The reply is decrypted and parsed as JSON; on success the
 * new icon is stored in CurrentSession. A Params object carries the file, callback, URL and
 * current stage handle between the asynchronous callbacks. The handler given to the caller
 * delegates to that stored handle, so once the upload stage begins, cancelling also closes the
 * file stream.
 */
package com.ellerio.story72h.engine.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.ellerio.story72h.bean.net.resp.SendUserIconRespBean;
import com.ellerio.story72h.bean.net.resp.SetUserIconRespBean;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.SendUserIconEngine;
import com.ellerio.story72h.engine.SendUserIconEngine.ProgressCallback;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.SetUserIconEngine;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.crypto.ResponseDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.protocol.HTTP;

public class SendUserIconEngineImpl extends BaseEngineImpl implements SendUserIconEngine {

    /**
     * Not null-checked before use in requestSetUserIcon.
     */
    @EngineInject(value = SetUserIconEngine.class)
    private SetUserIconEngine setUserIconEngine;

    public SendUserIconEngineImpl(Context context) {
        super(context);
    }

    /**
     * Throws before any request for a missing or non-regular file or a null callback. The returned
     * handler reads p.engineHandler only when cancel is called, so it follows the switch from the
     * URL request to the upload.
     */
    @Override
    public EngineHandler uploadIcon(File origin, ProgressCallback callback) {
        if (origin == null || !origin.exists() || !origin.isFile()) {
            throw new IllegalArgumentException("The icon file is not exists.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("The callback must not be null.");
        }

        final Params p = new Params();
        p.file = origin;
        p.progressCallback = callback;

        requestSetUserIcon(p);

        EngineHandler engineHandler = new EngineHandler() {
            @Override
            public void cancel() {
                if (p.engineHandler != null) {
                    p.engineHandler.cancel();
                }
            }
        };
        return engineHandler;
    }

    /* 请求上传用户头像 */

    private void requestSetUserIcon(final Params p) {
        // On state 1, the upload goes to resp_data.upload_url. Any other state is passed to
        // onFailure unchanged.
        p.engineHandler = setUserIconEngine.setUserIcon(new ResultCallback<SetUserIconRespBean>() {

            @Override
            public void onResult(ResultMsg msg, SetUserIconRespBean resp) {
                if (msg.state == 1) {
                    p.uploadUrl = resp.resp_data.upload_url;

                    uploadIconFile(p);
                } else {
                    p.progressCallback.onFailure(msg);
                }
            }
        });
    }

    /**
     * Runs inside the setUserIcon result callback, so the IllegalStateException for a vanished
     * file is thrown there, not to the caller of uploadIcon.
     */
    final void uploadIconFile(final Params p) {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.removeHeader(HTTP.USER_AGENT);
        httpClient.addHeader(HTTP.USER_AGENT, DeviceInfo.userAgent);

        // Response timeout is 120000 ms, which is two minutes.
        httpClient.setResponseTimeout(120000);

        InputStreamEntity entity;
        final FileInputStream in;
        try {
            in = new FileInputStream(p.file);
            // Giving the file length lets the request send a known Content-Length, not a chunked
            // body.
            entity = new InputStreamEntity(in, p.file.length());
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Headers and content type are passed as null, so the body goes out as the bare file bytes
        // with no multipart wrapping.
        final RequestHandle handle = httpClient.post(context, p.uploadUrl, null, entity, null, new AsyncHttpResponseHandler() {
            @Override
            public void onProgress(int current, int total) {
                if (current >= 0 && total >= 0 && current <= total) {
                    p.progressCallback.onProgressTotal(total, current);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] result) {
                LogUtils.logInfo(tag, "Send file success; StatusCode" + statusCode + "; PostUrl:" + p.uploadUrl + "; File:" + p.file);
                handleIconResponse(p, p.uploadUrl, result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] content, Throwable e) {
                String logDetail = "Send file falied; StatusCode:" + statusCode + "; E:" + e + "; PostUrl:" + p.uploadUrl + "; File:" + p.file;
                LogUtils.logWarn(tag, logDetail);
                closeQuietly(in);

                ResultMsg msg = new ResultMsg();
                msg.state = 3;
                msg.netStateCode = statusCode;
                msg.logMsg = logDetail;

                p.progressCallback.onFailure(msg);
            }
        });

        // Skips cancel on a handle that is already cancelled and ignores any exception cancel
        // throws. It closes the stream in every case; closing an already closed FileInputStream
        // has no effect.
        p.engineHandler = new EngineHandler() {
            @Override
            public void cancel() {
                if (handle != null && !handle.isCancelled()) {
                    try {
                        handle.cancel(true);
                    } catch (Exception e) {
                    }
                }
                closeQuietly(in);
            }
        };
    }

    /**
     * Any IOException from close is swallowed.
     */
    private static void closeQuietly(FileInputStream in) {
        try {
            in.close();
        } catch (IOException e) {
        }
    }

    /**
     * The bytes pass through ResponseDecryptor.decrypt before UTF-8 decoding. A parse exception
     * gives state 2 and N902. A null bean gives N903. A result other than 1 gives state 0 with the
     * server code. On success, the session icon is updated before onSuccess, so callbacks reading
     * CurrentSession see the new icon.
     */
    final void handleIconResponse(final Params p, final String postUrl, byte[] resp) {
        ResultMsg msg = new ResultMsg();

        resp = ResponseDecryptor.decrypt(resp);

        String retJson = null;
        SendUserIconRespBean respBean = null;
        try {
            retJson = new String(resp, "UTF-8");
            LogUtils.logInfo(tag, "Send user icon resp: " + retJson);

            respBean = new Gson().fromJson(retJson, SendUserIconRespBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            msg.state = 2;
            msg.logMsg = withTag("Parser JSON error, may be sessionId or sessionKey invalid; E:" + e + "; MSG: " + e.getMessage() + "; RetJSON:" + retJson + "; URL:" + postUrl);
            msg.errCode = "N902";
            p.progressCallback.onFailure(msg);
            return;
        }
        if (respBean == null) {
            msg.state = 2;
            msg.logMsg = withTag("Parser JSON error; RetJSON:" + retJson + "; URL:" + postUrl);
            msg.errCode = "N903";
            p.progressCallback.onFailure(msg);
        } else {
            if (respBean.result != 1) {
                msg.state = 0;
                msg.logMsg = withTag("Request Failed; RetJSON:" + retJson + "; URL:" + postUrl);
                msg.errCode = respBean.code + "";
                p.progressCallback.onFailure(msg);
            } else {
                msg.state = 1;
                msg.logMsg = withTag("Request Success; RetJSON:" + retJson + "; URL:" + postUrl);
                msg.errCode = respBean.code + "";
                msg.obj = respBean;

                CurrentSession.getInstance().setUserIcon(respBean.resp_data.user_icon);

                p.progressCallback.onSuccess(msg, respBean);
            }
        }
    }

    /**
     * Holds the state of one icon upload: the file, the callback, the URL issued by the server,
     * and the handle of the current stage.
     */
    static class Params {
        public File file;
        public ProgressCallback progressCallback;

        public String uploadUrl;

        public EngineHandler engineHandler;
    }
}
