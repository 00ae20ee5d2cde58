package com.ellerio.story72h.engine;

import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;

import java.io.File;
import java.util.List;

/**
 * Downloads a list of remote files into a local folder and reports through ProgressCallback, where
 * completion and errors carry the position of the file concerned.
 */
public interface DownloadFileEngine extends BaseEngine {

    /**
     * Every new DownloadUrlInfo starts with this type until a caller sets its own.
     */
    public int DEFAULT_TYPE = 3;

    /**
     * 图片的尺寸类型
     */
    public static enum ImageSizeType {
        origin, middle, small
    }

    /**
     * Plain holder for one download target. The fields are public and unchecked, so toString
     * prints "null" for an unset url or sizeType.
     */
    public static class DownloadUrlInfo {
        // download url
        public String url;
        // the byte size in the url.
        public long size;

        // image size relative fields.
        public ImageSizeType sizeType;

        // type of the file, DEFAULT_TYPE unless set
        public int type = DEFAULT_TYPE;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("DownloadUrlInfo{");
            builder.append("url='").append(url).append('\'');
            builder.append(", size=").append(size);
            builder.append(", sizeType=").append(sizeType);
            builder.append(", type=").append(type);
            builder.append('}');
            return builder.toString();
        }
    }

    /**
     * Only onComplete and onError must be implemented. onStart and onProgress default to doing
     * nothing.
     */
    public static abstract class ProgressCallback {

        /**
         * the operation starts.
         */
        public void onStart() {
        }

        /**
         * the operation ends.
         *
         * @param completePos the index of complete operation.
         * @param file        该路径下的文件
         */
        public abstract void onComplete(int completePos, File file);

        /**
         * the operation ends with error.
         *
         * @param errorPos the index of error operation.
         * @param error    the error
         */
        public abstract void onError(int errorPos, Throwable error);

        /**
         * update the operation progress.
         */
        public void onProgress(final int progress, final int total) {}

    }

    /**
     * 下载文件.
     * @param urls 文件下载的地址
     * @param imageSizeType 图片的规格
     * @param saveDir 本地存储文件夹
     * @param progressCallback 下载进度回调
     */
    public EngineHandler download(final List<FileTransferUrl> urls,
                                  final ImageSizeType imageSizeType,
                                  final File saveDir,
                                  final ProgressCallback progressCallback);
}
