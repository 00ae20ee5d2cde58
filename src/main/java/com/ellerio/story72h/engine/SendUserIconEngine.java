package com.ellerio.story72h.engine;

import com.ellerio.story72h.bean.net.resp.SendUserIconRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.io.File;

public interface SendUserIconEngine extends BaseEngine {
    /**
     * Same shape as SendFileEngine.ProgressCallback, except that success carries a
     * SendUserIconRespBean. Only onSuccess and onFailure must be overridden.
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
         *  @param resultMsg  the result message
         * @param respBean 头像上传成功反馈实体类
         */
        public abstract void onSuccess(final ResultMsg resultMsg, final SendUserIconRespBean respBean);

        /**
         * the file failed to send.
         *  @param resultMsg the result message
         */
        public abstract void onFailure(final ResultMsg resultMsg);
    }

    /**
     * Takes just the icon file. Unlike SendFileEngine, no name, size, type or tags are passed.
     */
    public EngineHandler uploadIcon(final File file, final ProgressCallback progressCallback);
}
