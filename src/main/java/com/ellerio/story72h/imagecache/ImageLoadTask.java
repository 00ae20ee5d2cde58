/*
 * Holds the data for one queued image download; ImageCache.displayInternal fills it and hands it
 * to ImageCacheManager.enqueue. displayInternal does not set width or height, so they keep the
 * default of 0.
 */
package com.ellerio.story72h.imagecache;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.view.KTProcessBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageLoadTask {

    public DisplayImageOptions options;

    public String cacheKey;

    public View target;

    public KTProcessBar progressBar;

    /**
     * The list is created non-null so that displayInternal can addAll into it directly.
     */
    public List<FileTransferUrl> urls = new ArrayList<>();

    public ImageSizeType sizeType;

    public int width;

    public int height;

    public int failResId;

    public File tempFile;

    public File cacheFile;

    public ImageDisplayCallback callback;

}
