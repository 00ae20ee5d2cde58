/*
 * Downloads one file to a local path by trying a queue of candidate URLs one at a time, moving to
 * the next candidate whenever an attempt fails. download checks its arguments, builds the ordered
 * candidate list with buildUrlInfos and stores everything in a Params object. It then calls
 * downloadNext, which pops the next candidate and starts an asynchronous GET. The response handler
 * either checks and reports the finished file or calls downloadNext again, so attempts run one
 * after another. After failures with status 0, the whole list may be queued again. The returned
 * EngineHandler cancels whichever attempt is in flight.
 */
package com.ellerio.story72h.engine.impl;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.crypto.ResponseDecryptor;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.util.HttpClientUtils;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.LogUtils;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DownloadFileEngineImpl extends BaseEngineImpl implements DownloadFileEngine {

    /**
     * One client per engine instance, shared by every download and every attempt this engine
     * starts.
     */
    private AsyncHttpClient client;

    public DownloadFileEngineImpl(Context context) {
        super(context);

        client = HttpClientUtils.getLongTimeoutClient();
    }

    /**
     * Bad arguments are reported through the callback rather than thrown, except a null callback;
     * in those cases a plain EngineHandler with no request behind it is returned.
     */
    @Override
    public EngineHandler download(final List<FileTransferUrl> fileTransferUrls, final ImageSizeType type,
                                  final File file, ProgressCallback callback) {

        if (callback == null) {
            //必须设置回调
            throw new IllegalArgumentException("The call must not be null.");
        }

        //处理下载参数有误的问题
        if (file == null || file.exists() && !file.isFile()) {
            // onStart is sent before onError, so callers see the same start-then-result sequence
            // as for a real download.
            callback.onStart();

            ResultMsg msg = new ResultMsg();
            msg.state = 0;
            msg.errCode = "N906";
            msg.logMsg = "The downFile is not a valid file.";
            callback.onError(0, new Exception(msg.logMsg));

            return new EngineHandler();
        }
        // An empty list is caught here so that downloadNext starts with at least one candidate;
        // the same error code is reused there when the queue runs dry.
        if (fileTransferUrls == null || fileTransferUrls.size() == 0) {
            callback.onStart();

            ResultMsg msg = new ResultMsg();
            msg.state = 0;
            msg.errCode = "N907";
            msg.logMsg = "The down url list is empty.";
            callback.onError(0, new Exception(msg.logMsg));

            return new EngineHandler();
        }

        // Each call gets its own Params, which carries state between successive attempts and the
        // handler callbacks of this one download.
        final Params params = new Params();
        params.file = file;
        params.callback = callback;

        params.pendingUrlInfos.clear();
        // allUrlInfos keeps the full ordered list so that a whole-list retry can refill the queue;
        // the pending queue starts as a copy of it.
        params.allUrlInfos.addAll(buildUrlInfos(fileTransferUrls, type));
        params.pendingUrlInfos.addAll(params.allUrlInfos);

        downloadNext(params);

        // params.requestHandle is read at cancel time and downloadNext replaces it for every
        // attempt, so cancel stops the attempt currently running; exceptions from cancelling are
        // swallowed.
        return new EngineHandler(){
            @Override
            public void cancel() {
                if(params.requestHandle != null && !params.requestHandle.isCancelled()){
                    try {
                        params.requestHandle.cancel(true);
                    } catch (Exception e) {
                    }
                }
            }
        };
    }



    /**
     * Starts the next attempt; the handler callbacks call this method again to move on, so only
     * one request per download is outstanding at a time.
     */
    private void downloadNext(final Params params){
        // onStart fires once per attempt, so a download that falls back to other candidates
        // reports several starts to the same callback.
        params.callback.onStart();

        // Removes whatever an earlier attempt or earlier run left at the path before it is written
        // again.
        if(params.file.exists())
            params.file.delete();

        // The handlers only call back here while the queue is non-empty, so this is reached when
        // the last remaining entries had empty URLs and were skipped.
        if(params.pendingUrlInfos.size() == 0){
            ResultMsg msg = new ResultMsg();
            msg.state = 0;
            msg.errCode = "N907";
            msg.logMsg = "The down url list is empty.";
            params.callback.onError(0, new Exception(msg.logMsg));

            return;
        }

        // pop removes the head, so entries are tried in the order buildUrlInfos produced.
        final DownloadUrlInfo info = params.pendingUrlInfos.pop();
        String url = info.url;
        if(info.type == 1){
            //type为1的文件需要加上session_id参数
            url = ApiUrls.appendSessionId(info.url, CurrentSession.getInstance().getClientSessionId());
        }
        // A candidate whose URL is null or empty is skipped by recursing straight to the next one
        // without a request; onStart still fires again for it.
        if(TextUtils.isEmpty(url)){
            downloadNext(params);

            return;
        }

        // Seeds the expected size from the listed size; onPreProcessResponse may replace it with
        // the Content-Length header before onSuccess compares the file length against it.
        params.contentLength = info.size;
        params.requestHandle = client.get(url, new FileAsyncHttpResponseHandler(params.file) {
            @Override
            public void onStart() {
                LogUtils.logInfo(tag, "Start download file; SizeType:"+info.sizeType+"; URL:" + info.url + "; File:"+params.file);
            }

            @Override
            public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
                //可能获取不到Content-Length头，那么就用服务器传过来的文件大小来做参考
                if(response != null){
                    Header contentLength = response.getFirstHeader("Content-Length");
                    if(contentLength != null){
                        try{
                            // A malformed header value falls back to the listed size, the same as
                            // a missing header.
                            params.contentLength = Long.parseLong(contentLength.getValue());
                        }catch(Exception e){
                            params.contentLength = info.size;
                            e.printStackTrace();
                        }
                    }else{
                        params.contentLength = info.size;
                    }

                    // contentType is reset to null when the header is absent because Params is
                    // shared across attempts; a text type left over from an earlier response would
                    // otherwise fail this one.
                    Header contentType = response.getFirstHeader("Content-Type");
                    if(contentType != null){
                        params.contentType = contentType.getValue();
                    }else{
                        params.contentType = null;
                    }
                }
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                // Negative or inconsistent counts are dropped; the callback receives the total
                // first and the bytes written second.
                if(bytesWritten >= 0 && totalSize >= 0 && bytesWritten <= totalSize)
                    params.callback.onProgress(totalSize, bytesWritten);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // Example: with an expected size of 5000 and a binary type, a 5000-byte file
                // passes; a 4800-byte file fails, and so does an 80-byte file even when 80 bytes
                // were expected.
                boolean success = true;
                // Any Content-Type beginning with "text", in any letter case, marks the download
                // as failed whatever its size.
                if(params.contentType != null && params.contentType.toLowerCase().startsWith("text")){
                    //content-type为text的当作服务器返回的错误提示
                    success = false;
                }else if (file == null || !file.exists() || !file.isFile() || file.length() != params.contentLength
                        || file.length() <= 100) {
                    //文件不超过100字节时，可能是服务器返回的错误的文本文件
                    success = false;
                }

                if (!success) {
                    //读出下载失败的文件内容用于日志
                    byte[] errorBytes = IoUtils.readFileBytes(file);
                    String error = "empty";
                    if (errorBytes != null && errorBytes.length > 0) {
                        if (info.type == 1) {
                            //type为1的文件先做个解密
                            errorBytes = ResponseDecryptor.decrypt(errorBytes);
                        }
                        // The code allows decrypt to return null, in which case the logged text
                        // stays "empty".
                        if (errorBytes != null) {
                            try {
                                error = new String(errorBytes, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java platform must support, so this
                                // branch is not expected to run.
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    LogUtils.logError(tag, "Download file failed; StatusCode:" + statusCode + "; SizeType:"
                            + info.sizeType + "; URL:" + info.url
                            + "; MSG:The download file is null or the size not equals real size; File: " + error);

                    // The rejected file is removed so that a failed body is not left at the
                    // destination path.
                    if (file != null && file.exists() && file.isFile()) {
                        file.delete();
                    }

                    // A failed content check moves on to the next candidate but never refills the
                    // queue, so retriesLeft only applies to failures reported through onFailure.
                    if (params.pendingUrlInfos.size() > 0) {
                        downloadNext(params);
                    } else {
                        params.callback.onError(statusCode, new IllegalArgumentException("The download file size not equals real size."));
                    }

                    return;
                }

                LogUtils.logInfo(tag, "Download file success; StatusCode:"+statusCode+"; SizeType:"+info.sizeType+"; URL:"+info.url + "; File:" +file);
                // Only this path calls onComplete, and it ends the chain: no further candidates
                // are tried.
                params.callback.onComplete(statusCode, file);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                String log = "Download file failed; StatusCode:"+statusCode+"; URL:"+info.url+"; File:" + file + "; E:"+error + "E.MSG:"+ error.getMessage();
                LogUtils.logError(tag, log);

                if(file != null && file.exists()){
                    file.delete();
                }

                // Remaining candidates are tried first; the whole list is queued again only when
                // the queue is exhausted and the last failure had status 0. Example: three
                // candidates that all fail with status 0 give 3 + 3 + 3 = 9 attempts before
                // onError.
                if(params.pendingUrlInfos.size() > 0){
                    downloadNext(params);
                }else if(statusCode == 0 && params.retriesLeft > 0){ //全部失败且状态码为0时，整个列表再重试，最多2遍
                    params.retriesLeft -= 1;
                    params.pendingUrlInfos.addAll(params.allUrlInfos);
                    downloadNext(params);
                } else {
                    // The error of the last attempt is the one reported; earlier failures are only
                    // logged.
                    params.callback.onError(statusCode, error);
                }
            }
        });
    }

    /**
     * 每个Url只取指定质量的一个下载信息
     */
    private List<DownloadUrlInfo> buildSingleSizeUrlInfos(List<FileTransferUrl> urls, ImageSizeType type) {

        // ====================== 先把FileTransferUrl列表里type为3的文件提到最前面，优先下载

        FileTransferUrl firstFile = null;
        // Moves the first entry with type 3 to the front of the caller's own list, in place, so
        // its candidates come first; any later type-3 entries keep their positions.
        for (FileTransferUrl file : urls) {
            if (file.type == 3) {
                firstFile = file;
                break;
            }
        }
        if (firstFile != null) {
            urls.remove(firstFile);
            urls.add(0, firstFile);
        }

        // One candidate per file at the requested quality; for a value the switch does not handle,
        // the entries stay as freshly constructed.
        DownloadUrlInfo[] infos = new DownloadUrlInfo[urls.size()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DownloadUrlInfo();
        }

        for (int i = 0; i < urls.size(); i++) {
            FileTransferUrl file = urls.get(i);
            switch (type) {
                case origin:
                    infos[i].url = file.url;
                    infos[i].size = file.size;
                    infos[i].sizeType = ImageSizeType.origin;
                    infos[i].type = file.type;
                    break;
                case middle:
                    infos[i].url = file.url_image_m;
                    infos[i].size = file.size_image_m;
                    infos[i].sizeType = ImageSizeType.middle;
                    infos[i].type = file.type;
                    break;
                case small:
                    infos[i].url = file.url_image_s;
                    infos[i].size = file.size_image_s;
                    infos[i].sizeType = ImageSizeType.small;
                    infos[i].type = file.type;
                    break;
                default:
                    break;
            }
        }


        return Arrays.asList(infos);
    }

    /**
     * 返回的List的大小为Url个数的3倍
     */
    private List<DownloadUrlInfo> buildAllSizeUrlInfos(List<FileTransferUrl> urls, ImageSizeType currReference) {

        // ====================== 先把FileTransferUrl列表里type为3的文件提到最前面，优先下载

        FileTransferUrl firstFile = null;
        for (FileTransferUrl file : urls) {
            if (file.type == 3) {
                firstFile = file;
                break;
            }
        }
        if (firstFile != null) {
            urls.remove(firstFile);
            urls.add(0, firstFile);
        }


        int fileCount = urls.size();

        // Three blocks of fileCount entries: the reference quality first, then the other two in a
        // fixed order for each reference. Example: two files with middle give [m0, m1, o0, o1, s0,
        // s1].
        DownloadUrlInfo[] infos = new DownloadUrlInfo[fileCount * 3];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DownloadUrlInfo();
        }

        for (int i = 0; i < urls.size(); i++) {
            FileTransferUrl file = urls.get(i);
            switch (currReference) {
                case origin:
                    infos[i].url = file.url;
                    infos[i].size = file.size;
                    infos[i].sizeType = ImageSizeType.origin;
                    infos[i].type = file.type;

                    infos[i+fileCount].url = file.url_image_m;
                    infos[i+fileCount].size = file.size_image_m;
                    infos[i+fileCount].sizeType = ImageSizeType.middle;
                    infos[i + fileCount].type = file.type;

                    infos[i + fileCount*2].url = file.url_image_s;
                    infos[i + fileCount*2].size = file.size_image_s;
                    infos[i + fileCount*2].sizeType = ImageSizeType.small;
                    infos[i + fileCount*2].type = file.type;
                    break;
                case middle:
                    infos[i].url = file.url_image_m;
                    infos[i].size = file.size_image_m;
                    infos[i].sizeType = ImageSizeType.middle;
                    infos[i].type = file.type;

                    infos[i+fileCount].url = file.url;
                    infos[i+fileCount].size = file.size;
                    infos[i+fileCount].sizeType = ImageSizeType.origin;
                    infos[i + fileCount].type = file.type;

                    infos[i + fileCount*2].url = file.url_image_s;
                    infos[i + fileCount*2].size = file.size_image_s;
                    infos[i + fileCount*2].sizeType = ImageSizeType.small;
                    infos[i + fileCount*2].type = file.type;
                    break;
                case small:
                    infos[i].url = file.url_image_s;
                    infos[i].size = file.size_image_s;
                    infos[i].sizeType = ImageSizeType.small;
                    infos[i].type = file.type;

                    infos[i+fileCount].url = file.url_image_m;
                    infos[i+fileCount].size = file.size_image_m;
                    infos[i+fileCount].sizeType = ImageSizeType.middle;
                    infos[i + fileCount].type = file.type;

                    infos[i + fileCount*2].url = file.url;
                    infos[i + fileCount*2].size = file.size;
                    infos[i + fileCount*2].sizeType = ImageSizeType.origin;
                    infos[i + fileCount*2].type = file.type;
                    break;
                default:
                    break;
            }
        }

        return Arrays.asList(infos);
    }


    /**
     * 一次性构造所有的下载信息，先按指定的参考质量排，其后依次是比它大的质量
     *
     * @param urls 文件列表
     * @param currReference 当前指定的参考照片质量
     */
    private List<DownloadUrlInfo> buildUrlInfos(List<FileTransferUrl> urls, ImageSizeType currReference) {
        // ====================== 先把FileTransferUrl列表里type为3的文件提到最前面，优先下载

        FileTransferUrl firstFile = null;
        // Same in-place reordering as in the other builders: the first type-3 entry is moved to
        // index 0 of the caller's list.
        for (FileTransferUrl file : urls) {
            if (file.type == 3) {
                firstFile = file;
                break;
            }
        }
        if (firstFile != null) {
            urls.remove(firstFile);
            urls.add(0, firstFile);
        }

        DownloadUrlInfo[] infos;
        // The array holds one block per quality level from the reference up to origin: 1 block for
        // origin, 2 for middle, 3 for small. A null reference makes this switch throw
        // NullPointerException before default is reached.
        switch (currReference) {
            case origin:
                infos = new DownloadUrlInfo[urls.size() * 1];
                break;
            case middle:
                infos = new DownloadUrlInfo[urls.size() * 2];
                break;
            case small:
                infos = new DownloadUrlInfo[urls.size() * 3];
                break;
            default:
                throw new IllegalArgumentException("no match ImageSizeType: " + currReference);
        }

        for (int i = 0; i < infos.length; i++) {
            infos[i] = new DownloadUrlInfo();
        }

        // Example with two files and small: [s0, s1, m0, m1, o0, o1], so every file is tried at
        // one quality before any file is tried at the next.
        for(int i = 0; i < urls.size(); i++){
            FileTransferUrl file = urls.get(i);
            switch(currReference){
                case origin:
                    infos[i].url = file.url;
                    infos[i].size = file.size;
                    infos[i].sizeType = ImageSizeType.origin;
                    infos[i].type = file.type;
                    break;
                case middle:
                    infos[i].url = file.url_image_m;
                    infos[i].size = file.size_image_m;
                    infos[i].sizeType = ImageSizeType.middle;
                    infos[i].type = file.type;

                    infos[i + urls.size()].url = file.url;
                    infos[i + urls.size()].size = file.size;
                    infos[i + urls.size()].sizeType = ImageSizeType.origin;
                    infos[i + urls.size()].type = file.type;
                    break;
                case small:
                    infos[i].url = file.url_image_s;
                    infos[i].size = file.size_image_s;
                    infos[i].sizeType = ImageSizeType.small;
                    infos[i].type = file.type;

                    infos[i + urls.size()].url = file.url_image_m;
                    infos[i + urls.size()].size = file.size_image_m;
                    infos[i + urls.size()].sizeType = ImageSizeType.middle;
                    infos[i + urls.size()].type = file.type;

                    infos[i + urls.size()*2].url = file.url;
                    infos[i + urls.size()*2].size = file.size;
                    infos[i + urls.size()*2].sizeType = ImageSizeType.origin;
                    infos[i + urls.size()*2].type = file.type;
                    break;
                default:
                    break;
            }
        }

        // Arrays.asList gives a fixed-size view; download copies it into allUrlInfos, so the view
        // itself is never modified.
        return Arrays.asList(infos);
    }



    /**
     * Mutable state for one download call, shared by download, downloadNext, the response handler
     * and the cancel handler.
     */
    static class Params {

        public File file;
        public DownloadFileEngine.ProgressCallback callback;
        public String contentType;
        /**
         * Expected byte count for the current attempt, compared with the written file's length in
         * onSuccess.
         */
        public long contentLength;

        public RequestHandle requestHandle;
        public ArrayList<DownloadUrlInfo> allUrlInfos = new ArrayList<>();
        /**
         * Number of whole-list refills still allowed after failures with status 0; only onFailure
         * decrements it.
         */
        public int retriesLeft = 2;

        /**
         * Queue of candidates not yet tried; pop takes from the head and a retry appends the full
         * list again.
         */
        public LinkedList<DownloadUrlInfo> pendingUrlInfos = new LinkedList<>();
    }
}
