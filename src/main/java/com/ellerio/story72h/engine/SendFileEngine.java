package com.ellerio.story72h.engine;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.io.File;
import java.util.List;

public interface SendFileEngine extends BaseEngine {
    /**
     * Only onSuccess and onFailure must be overridden, and both progress hooks default to no-ops.
     * onProgress reports a completed size, while onProgressTotal reports finished files out of the
     * total file count.
     */
    abstract public static class ProgressCallback {
        /**
         * update the progress of uploading file.
         *
         * @param completeSize the completed size.
         */
        public void onProgress(final long completeSize) {
        }

        /**
         * 更新文件（按文件总数）上传进度
         *
         * @param completeSize 上传文件总数的进度
         * @param totalSize    文件总数
         */
        public void onProgressTotal(final long completeSize, final long totalSize) {
        }

        /**
         * the file sent successfully.
         *
         * @param resultMsg  the result message
         * @param fileRespBean 发送文件成功反馈的数据
         */
        public abstract void onSuccess(final ResultMsg resultMsg, final SendFileRespBean fileRespBean);

        /**
         * the file failed to send.
         *  @param resultMsg the result message
         */
        public abstract void onFailure(final ResultMsg resultMsg);
    }

    /**
     * Uploads copyFile under fileName with the given tags. fileSize is passed in by the caller
     * rather than read from the file here. Progress and the final result reach the caller only
     * through progressCallback.
     */
    public EngineHandler upload(final File copyFile,
                                final String fileName,
                                final long fileSize,
                                String typeStr,
                                final List<Tag> tags,
                                final ProgressCallback progressCallback);

    /**
     * 上传文件，所有需要上传的参数单独作为函数形参
     */
    public EngineHandler uploadWithParams(String name, String title, long themeId, int width, int height,
                                          long size, String typeStr, final File file,
                                          final ProgressCallback progressCallback);
}
