/*
 * Uploads a local file in stages: a preupload request either reports that the server already has
 * the file, or returns a list of transfer URLs. The file is then posted to those URLs one at a
 * time until one accepts it. The reply is parsed according to the URL's type, and a type 2 reply
 * is followed by an upload-complete request before success is reported. One Params object per
 * upload holds the inputs and the changing state (remaining URLs, current HTTP client, current
 * engine handle) that every async callback shares, and the returned EngineHandler cancels through
 * that same object. On success the file is copied into the image cache under its file id.
 */
package com.ellerio.story72h.engine.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.PreuploadRespBean;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.bean.net.resp.UploadCompleteRespBean;
import com.ellerio.story72h.bean.net.resp.UploadRespBean4Cos;
import com.ellerio.story72h.bean.net.resp.UploadRespBean4F72h;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.SendFileEngine.ProgressCallback;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.PreuploadEngine;
import com.ellerio.story72h.engine.interaction.UploadCompleteEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.CrashReporter;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;
import com.ellerio.story72h.crypto.ResponseDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.InputStreamEntity;

/**
 * 上传文件引擎的实现
 */
@Deprecated
public class SendFileEngineImpl extends BaseEngineImpl implements SendFileEngine {

    /**
     * Per-upload state, created once by upload or uploadWithParams and captured by every callback.
     * postFile consumes postUrls from the front. preuploadHandler and httpClient are overwritten
     * as the upload moves on, so cancel always reaches the most recent request.
     */
    static class Params {
        //需要上传的文件
        public File file;
        //文件名字
        public String fileName;
        //文件的最后修改时间
        public long lastModified;
        //文件所在的文件夹路径
        public String folderPath;
        //tag列表
        public List<Tag> tags;
        //上传的回调
        public ProgressCallback progressCallback;
        //预上传或上传完成操作的句柄
        public EngineHandler preuploadHandler;

        //服务器返回的上传地址列表
        public LinkedList<FileTransferUrl> postUrls = new LinkedList<FileTransferUrl>();
        //文件大小
        public long fileSize;
        //分块内容起始位置
        public int chunkStart;
        //分块内容结束位置
        public int chunkEnd;
        //文件Hash值
        public String fileHash;
        //当前上传文件所用的HTTP客户端
        public AsyncHttpClient httpClient;
    }

    //默认的重试次数
    public static final int DEFAULT_RETRY_COUNT = 3;

    /**
     * Filled by injection, not assigned anywhere in this class; it must be set before upload runs,
     * since preupload dereferences it without a null check.
     */
    @EngineInject(PreuploadEngine.class)
    private PreuploadEngine preuploadEngine;

    /**
     * Also injected; completeUpload uses it only after a type 2 transfer reply is accepted.
     */
    @EngineInject(UploadCompleteEngine.class)
    private UploadCompleteEngine uploadCompleteEngine;

    public SendFileEngineImpl(Context context) {
        super(context);
    }

    /**
     * Checks the callback first, then the file. A valid file gets a Params with chunk range 0..0
     * and a hash, and preupload starts before the handler is returned. An invalid or missing file
     * is reported through the callback at once and yields a plain EngineHandler.
     */
    @Override
    public EngineHandler upload(File file, String fileName, long lastModifyTime, String folderPath,
                                List<Tag> tags, ProgressCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("The callback must not be null.");
        }

        EngineHandler handler;
        // Directories and missing paths fail this test and take the immediate-failure branch.
        if (file != null && file.exists() && file.isFile()) {
            final Params params = new Params();
            params.file = file;
            params.fileName = fileName;
            params.lastModified = lastModifyTime;
            params.folderPath = folderPath;
            params.tags = tags;
            params.progressCallback = callback;
            params.fileSize = file.length();
            params.chunkStart = 0;
            params.chunkEnd = 0;
            // The digest is computed synchronously on the caller's thread, before any request is
            // made, so this call waits for the hashing to finish.
            params.fileHash = DigestUtils.digest5(file, DigestAlgorithm.SHA_256);
            //执行预上传操作
            preupload(params);
            // preuploadHandler is read only when cancel runs, so this cancels whichever preupload
            // or complete-upload request is current at that moment; completeUpload replaces the
            // handle. The HTTP post started in postFile is cancelled through params.httpClient.
            handler = new EngineHandler() {
                @Override
                public void cancel() {
                    if (params.preuploadHandler != null) {
                        params.preuploadHandler.cancel();
                    }
                    if (params.httpClient != null) {
                        params.httpClient.cancelRequests(context, true);
                    }
                }
            };

        } else {
            // These callbacks run before upload returns, so the caller can receive onFailure
            // before it holds the handler.
            callback.onProgress(0l);
            ResultMsg msg = new ResultMsg();
            msg.state = 2;
            msg.logMsg = "The upload file is null, or not a valid file.";
            msg.errCode = "N904";
            callback.onFailure(msg);
            handler = new EngineHandler();
        }
        return handler;
    }

    /**
     * Here the caller supplies the hash, size and chunk range, so nothing is computed locally. The
     * file is not validated here; postFile checks it when posting starts. tags is never set, so
     * preupload receives null tags.
     */
    @Override
    public EngineHandler uploadWithParams(String fileName, String fileHash, long fileSize, int chunkStart,
                                          int chunkEnd, long lastModifyTime, String folderPath,
                                          File file, ProgressCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("The callback must not be null.");
        }
        final Params params = new Params();
        params.file = file;
        params.fileName = fileName;
        params.lastModified = lastModifyTime;
        params.folderPath = folderPath;
        params.progressCallback = callback;
        params.fileSize = fileSize;
        params.chunkStart = chunkStart;
        params.chunkEnd = chunkEnd;
        params.fileHash = fileHash;
        //执行预上传操作
        preupload(params);
        // Same cancel logic as in upload: it stops the current engine request and the current HTTP
        // post, whichever exist.
        return new EngineHandler() {
            @Override
            public void cancel() {
                if (params.preuploadHandler != null) {
                    params.preuploadHandler.cancel();
                }
                if (params.httpClient != null) {
                    params.httpClient.cancelRequests(context, true);
                }
            }
        };
    }

    /**
     * Stores the preupload handle so cancel can stop it. On state 1, an existing file_attribute
     * ends the upload with success and no post. A non-empty URL list starts posting. An empty list
     * is reported through onSuccess with state 2 and a null result, so callers must read msg.state
     * rather than rely on which method fired. Any other state goes to onFailure with the same msg.
     */
    private void preupload(final Params params) {
        params.preuploadHandler = preuploadEngine.preupload(params.fileSize, params.chunkStart, params.chunkEnd, params.fileHash,
                params.fileName, params.lastModified, params.folderPath, params.tags,
                new ResultCallback<PreuploadRespBean>() {
                    @Override
                    public void onResult(ResultMsg msg, PreuploadRespBean result) {
                        if (msg.state == 1) {
                            //预上传成功
                            if (result.resp_data.file_attribute != null) {
                                //如果file_attribute有内容，表示该文件已经存在服务器上，不需要重新上传文件了
                                LogUtils.logInfo(tag, "Preupload success; The file is exists on server.");
                                SendFileRespBean resp = new SendFileRespBean();
                                resp.fileAttribute = result.resp_data.file_attribute;
                                params.progressCallback.onSuccess(msg, resp);
                            } else {
                                //需要上传文件，获得了上传地址
                                if (result.resp_data.file_transfer_url != null
                                        && result.resp_data.file_transfer_url.size() > 0) {
                                    //复制上传文件地址的拷贝用于操作
                                    params.postUrls.clear();
                                    // Copying into params.postUrls lets postFile pop entries
                                    // without changing the list held by the response bean.
                                    params.postUrls.addAll(result.resp_data.file_transfer_url);

                                    //将类型为3的上传地址安排到最前面优先执行
                                    FileTransferUrl firstFt = null;
                                    // Only the first type 3 entry moves to the front; the others
                                    // keep their order. For example, types [1, 2, 3, 3] become [3,
                                    // 1, 2, 3].
                                    for (FileTransferUrl ft : result.resp_data.file_transfer_url) {
                                        if (ft.type == 3) {
                                            firstFt = ft;
                                            break;
                                        }
                                    }
                                    if (firstFt != null) {
                                        // Removing the entry before offerFirst keeps it from
                                        // appearing twice in the queue.
                                        params.postUrls.remove(firstFt);
                                        params.postUrls.offerFirst(firstFt);
                                    }
                                    //开始上传文件
                                    postFile(params);

                                } else {
                                    //服务端返回的上传地址列表为空
                                    msg.state = 2;
                                    msg.errCode = "N999";
                                    params.progressCallback.onSuccess(msg, null);
                                }
                            }
                        } else {
                            //预上传失败
                            params.progressCallback.onFailure(msg);
                        }
                    }
                }
        );
    }

    /**
     * 发送文件到服务器
     *
     * @param params 布置参数
     */
    final void postFile(final Params params) {
        // Checked on every attempt, because uploadWithParams never validates the file and the file
        // can disappear between retries.
        if (params.file == null || !params.file.exists() || !params.file.isFile()) {
            ResultMsg msg = new ResultMsg();
            msg.state = 0;
            msg.logMsg = "The upload file is null, or not a valid file.";
            msg.errCode = "N904";
            params.progressCallback.onFailure(msg);
            return;
        }
        //上传文件列表为空，调用回调结束
        if (params.postUrls.size() == 0) {
            // Reached only when postUrls starts out empty, because the failure handler retries
            // only while entries remain.
            ResultMsg msg = new ResultMsg();
            msg.state = 0;
            msg.logMsg = "The post url list is empty.";
            msg.errCode = "N999";
            params.progressCallback.onFailure(msg);
            return;
        }

        // pop removes the head, so each URL is tried at most once and the number of attempts is
        // bounded by the list size.
        final FileTransferUrl url = params.postUrls.pop();
        if (url.type == 1) {
            // Appends the session id for type 1 only. This changes the shared FileTransferUrl in
            // place, so the later log lines and handleTransferResponse see the modified URL.
            url.url = ApiUrls.appendSessionId(url.url, CurrentSession.getInstance().getClientSessionId());
        }

        LogUtils.logInfo(tag, "Send file start; PostUrl:" + url.url + "; File:" + params.file);

        // A fresh client is made for each attempt and stored in params, so cancel stops the latest
        // post; earlier clients are no longer referenced.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        params.httpClient = httpClient;
        //准备推送内容参数
        InputStreamEntity entity;
        final FileInputStream fileStream;
        try {
            fileStream = new FileInputStream(params.file);
            // The length comes from the file as it is now, not from params.fileSize, and the
            // stream starts at offset 0.
            entity = new InputStreamEntity(fileStream, params.file.length());
        } catch (FileNotFoundException e) {
            // This is thrown out of postFile to whoever called it (the preupload callback or the
            // retry path) and never reaches the ProgressCallback.
            throw new IllegalStateException(e);
        }

        //设置HTTP请求的user-agent
        httpClient.removeHeader("User-Agent");
        // The existing User-Agent is removed first so that only DeviceInfo.userAgent is sent.
        httpClient.addHeader("User-Agent", DeviceInfo.userAgent);

        // Headers and content type are passed as null; only the client-level User-Agent and the
        // raw entity go out.
        httpClient.post(context, url.url, null, entity,
                null, new AsyncHttpResponseHandler() {
                    @Override
                    public void onProgress(int current, int total) {
                        //更新进度
                        if (current >= 0 && total >= 0 && current <= total) {
                            // Drops inconsistent progress values, such as a negative total; note
                            // that total is passed before current.
                            params.progressCallback.onProgressTotal(total, current);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        LogUtils.logInfo(tag, "Send file success; StatusCode" + statusCode +
                                "; PostUrl:" + url.url + "; File:" + params.file);
                        // Called for a successful HTTP status; whether the upload really succeeded
                        // is decided by parsing the body according to the URL type.
                        handleTransferResponse(params, url, response);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                          Throwable error) {
                        try {
                            // Closes this attempt's stream before retrying, because the next
                            // postFile call opens a new one.
                            fileStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String err = "Send file falied; StatusCode:" + statusCode + "; E:" + error + "; PostUrl:" + url.url +
                                "; File:" + params.file;
                        LogUtils.logWarn(tag, err);

                        //尝试使用服务端返回的下一个PostUrl
                        if (params.postUrls.size() > 0) {
                            // Retries recursively with the next queued URL. With three URLs where
                            // the first two fail, the third is posted; if it also fails, the else
                            // branch reports its status code.
                            postFile(params);
                        } else {
                            ResultMsg msg = new ResultMsg();
                            // Only the last attempt's status code and message reach the caller;
                            // earlier failures are only logged.
                            msg.state = 3;
                            msg.netStateCode = statusCode;
                            msg.logMsg = err;
                            params.progressCallback.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * Chooses the parser by URL type: 1 goes to the decrypting path, 2 goes to the plain JSON path
     * followed by the complete-upload request. Every other type is reported as N905 and sent to
     * the crash reporter.
     */
    private void handleTransferResponse(Params params, FileTransferUrl ft, byte[] response) {
        ResultMsg msg = new ResultMsg();
        switch (ft.type) {
            case 1:
                handleF72hResponse(params, ft.url, response, msg);
                break;
            case 2:
                handleCosResponse(params, ft.file_id, ft.url, response, msg);
                break;
            default:
                msg.state = 0;
                msg.logMsg = "Nonsupport File Transfer URL; Type:" + ft.type + "; URL:" + ft.url;
                msg.errCode = "N905";

                LogUtils.logError(tag, msg.logMsg);
                CrashReporter.reportError(new Exception(), tag, msg.logMsg);

                params.progressCallback.onFailure(msg);
                break;
        }
    }

    private void handleF72hResponse(Params params, String postUrl, byte[] response, ResultMsg msg) {
        // Type 1 bodies are decrypted before they are decoded as UTF-8 JSON.
        byte[] decryptedBytes = ResponseDecryptor.decrypt(response);

        String result = null;
        UploadRespBean4F72h retBean;
        // Any decoding or Gson error is caught here and reported as N902; if the error happens
        // before result is set, the log shows null for the JSON.
        try {
            //解析JSON数据包
            result = new String(decryptedBytes, "UTF-8");

            LogUtils.logInfo(tag, "Send file to 72h server resp: " + result);

            Gson gson = new Gson();
            retBean = gson.fromJson(result, UploadRespBean4F72h.class);
        } catch (Exception e) {
            e.printStackTrace();
            msg.state = 2;
            msg.logMsg = withTag("Parser JSON error, may be sessionId or sessionKey invalid; E:" + e + "; MSG: " +
                    e.getMessage() + "; RetJSON:" + result + "; URL:" + postUrl);
            msg.errCode = "N902";

            params.progressCallback.onFailure(msg);
            return;
        }
        // A reply that parses but lacks resp_data or file_attribute fails with N903, whatever its
        // result flag says.
        if (retBean == null || retBean.resp_data == null
                || retBean.resp_data.file_attribute == null) {
            msg.state = 2;
            msg.logMsg = withTag("Parser JSON error; RetJSON:" + result + "; URL:" + postUrl);
            msg.errCode = "N903";
            params.progressCallback.onFailure(msg);
        } else {
            // Success requires result == 1; in both branches errCode carries the server's code as
            // text.
            if (retBean.result != 1) {
                msg.state = 0;
                msg.logMsg = withTag("Request Failed; RetJSON:" + result + "; URL:" + postUrl);
                msg.errCode = "" + retBean.code;
                params.progressCallback.onFailure(msg);
            } else {
                msg.state = 1;
                msg.logMsg = withTag("Request Success; RetJSON:" + result + "; URL:" + postUrl);
                msg.errCode = "" + retBean.code;
                msg.obj = retBean;

                SendFileRespBean resp = new SendFileRespBean();
                resp.fileAttribute = retBean.resp_data.file_attribute;

                //复制一份文件到缓存
                cacheFile(params.file, resp.fileAttribute.file_id);

                // The cache copy is made before onSuccess, so the cached file already exists when
                // the caller reacts.
                params.progressCallback.onSuccess(msg, resp);
            }
        }
    }

    /**
     * Unlike the type 1 path, this body is not decrypted, and every failure is also sent to the
     * crash reporter. Acceptance does not call onSuccess; it continues to completeUpload with the
     * file_id taken from the URL entry.
     */
    private void handleCosResponse(Params params, long fileKey, String postUrl, byte[] response, ResultMsg msg) {
        UploadRespBean4Cos retBean;
        String result = null;
        try {
            //解析JSON数据包
            result = new String(response, "UTF-8");

            LogUtils.logInfo(tag, "Send file to COS server resp: " + result);

            Gson gson = new Gson();
            retBean = gson.fromJson(result, UploadRespBean4Cos.class);
        } catch (Exception e) {
            e.printStackTrace();
            msg.state = 2;
            msg.logMsg = withTag("Parser JSON error, may be sessionId or sessionKey invalid; E:" + e + "; MSG: " +
                    e.getMessage() + "; RetJSON:" + result + "; URL:" + postUrl);
            msg.errCode = "N902";

            CrashReporter.reportError(new Exception(), tag, msg.logMsg);

            params.progressCallback.onFailure(msg);
            return;
        }

        if (retBean == null) {
            msg.state = 2;
            msg.logMsg = withTag("Parser JSON error; RetJSON:" + result + "; URL:" + postUrl);
            msg.errCode = "N903";
            CrashReporter.reportError(new Exception(), tag, msg.logMsg);
            params.progressCallback.onFailure(msg);
        } else if (retBean.code != 0 && retBean.code != -24991) {
            msg.state = 0;
            msg.logMsg = withTag("Request Failed; RetJSON:" + result + "; URL:" + postUrl);
            msg.errCode = "C" + retBean.code;
            CrashReporter.reportError(new Exception(), tag, msg.logMsg);
            params.progressCallback.onFailure(msg);
        } else {
            msg.state = 1;
            msg.logMsg = withTag("Request Success; RetJSON:" + result + "; URL:" + postUrl);
            msg.errCode = "" + retBean.code;
            msg.obj = retBean;

            SendFileRespBean resp = new SendFileRespBean();
            // resp starts empty; completeUpload fills fileAttribute from the completion reply.
            completeUpload(params, fileKey, resp);
        }
    }

    /**
     * Replaces preuploadHandler so cancel reaches this request. On state 1 it copies
     * file_attribute and caches the file under fileKey (from the transfer URL, not the completion
     * reply), then calls onSuccess with the completion request's msg instead of the transfer msg.
     */
    private void completeUpload(final Params params, final long fileKey, final SendFileRespBean response) {
        //执行上传完成操作
        params.preuploadHandler = uploadCompleteEngine.completeUpload(fileKey,
                new ResultCallback<UploadCompleteRespBean>() {
                    @Override
                    public void onResult(ResultMsg msg, UploadCompleteRespBean result) {
                        if (msg.state == 1) {
                            //上传完成操作成功
                            response.fileAttribute = result.resp_data.file_attribute;

                            //将文件复制一份到缓存
                            cacheFile(params.file, fileKey);
                            //回调
                            params.progressCallback.onSuccess(msg, response);
                        } else {
                            params.progressCallback.onFailure(msg);
                        }
                    }
                }
        );
    }

    /**
     * Missing or non-regular files are skipped silently, and any copy error is printed and
     * swallowed, so caching never changes the upload result.
     */
    private void cacheFile(File file, long fileKey) {
        if (file == null || !file.exists() || !file.isFile()) {
            return;
        }
        //将文件缓存到本地，以后就不需要重新下载了
        File dest = ImageCache.getCacheFile("" + fileKey, ImageSizeType.origin);
        try {   //删除旧文件
            if (dest.exists()) {
                // Deletes any stale cached copy first, so the new upload replaces it rather than
                // being merged with it.
                dest.delete();
            }
            IoUtils.copyFile(file, dest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
