/*
 * Declares two static download overloads keyed by an ImageKey. The path-list overload resolves the
 * key's cache file through CachePathResolver and tests whether it exists. Neither overload returns
 * a result.
 */
package com.ellerio.story72h.imagecache.loader;

import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.imagecache.loader.cache.CachePathResolver;
import com.ellerio.story72h.imagecache.loader.model.ImageKey;
import com.ellerio.story72h.imagecache.loader.model.ImageSizeType;

import java.io.File;
import java.util.List;

public class ImageDownloader {

    public static void download(ImageKey imgKey, ImageSizeType imgSizeType, List<FileTransferUrl> urls, ImageSize imageSize, ImageOptions imageOptions){

    }

    public static void download(ImageKey imgKey, ImageSizeType imgSizeType, List<String> paths, ImageOptions imageOptions){

        File file = CachePathResolver.resolve(imgKey.getKey());
        if (file.exists()){

        }
        return;
    }


}
