/*
 * Builds cache file names and File objects under two lazily resolved roots: a cache root and a
 * temp root. Every public method calls ensureDirs first, which resolves both roots once under a
 * class lock and keeps them in static fields. A root is not resolved again later if its directory
 * is removed. resolveRoot prefers mounted external storage and otherwise uses the app's internal
 * cache. The temp root shares ImageFileCache's relative temp path.
 */
package com.ellerio.story72h.imagecache.loader.cachepath;

import android.os.Environment;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.imagecache.loader.ImageSize;

import java.io.File;

/**
 * @brief 缓存所有图片路径解析
 */
public class CachePathResolver {

    /** 默认的缓存文件夹路径 */
    private static final String CACHE_PATH = "story72h/cache2";
    /** 默认的临时缓存文件夹路径 */
    private static final String TEMP_PATH = "story72h/temp";

    /** SD Card缓存目录，< xxStorage/story72h/cache2/ > **/
    private static File cacheRoot = null;
    /** SD Card临时缓存目录，< xxStorage/story72h/temp/ > **/
    private static File tempRoot = null;

    /** 构造给定图片的文件名（不是全路径）**/
    public static String fileName(long fileId, ImageSize imgSize) {
        ensureDirs();
        // For fileId 42 the name is "file_42_" followed by imgSize.getValue(); the "file_" and
        // "other_" prefixes keep image and other names apart.
        return "file_" + fileId + "_" + imgSize.getValue();
    }

    /** 构造其它非图片（视频，音频）的文件名（不是全路径）**/
    public static String otherFileName(long fileId) {
        ensureDirs();
        return "other_" + fileId;
    }

    /** 返回给定图片文件在全局缓存目录中的文件对象，**/
    public static File cacheFileFor(long fileId, ImageSize imgSize) {
        ensureDirs();
        // fileName calls ensureDirs again, which returns at once because both roots are already
        // set.
        return new File(cacheRoot, fileName(fileId, imgSize));
    }

    /** 返回其它文件（如音频，视频等）在全局缓存目录中的文件对象 **/
    public static File otherCacheFileFor(long fileId) {
        ensureDirs();
        return new File(cacheRoot, otherFileName(fileId));
    }

    /** 返回该名字文件在全局缓存目录中的文件对象**/
    public static File cacheFile(String name) {
        ensureDirs();
        return new File(cacheRoot, name);
    }

    /** 返回给定文件在全局临时缓存中的文件对象，相当于构造临时文件的全路径**/
    public static File tempFile(String name) {
        ensureDirs();
        return new File(tempRoot, name);
    }

    /** 确保全局图片缓存路径，全局临时缓存路径都已经初始化 **/
    private static void ensureDirs() {
        // The fast path skips the lock once both roots are set. The null checks are repeated
        // inside the lock, so concurrent first callers resolve each root only once.
        if (cacheRoot != null && tempRoot != null) {
            return;
        }

        synchronized (CachePathResolver.class) {
            if (cacheRoot == null) {
                cacheRoot = resolveRoot(CACHE_PATH);
            }
            if (tempRoot == null) {
                tempRoot = resolveRoot(TEMP_PATH);
            }
        }
    }

    /**
     * 解析指定路径，返回一个能用的目录路径

     * @param relativeRoot 相对于存储根目录的路径
     * @return 当前用于手机图片缓存Root路径
     */
    private static File resolveRoot(String relativeRoot) {
        String root = null;

        // SD Card存在，使用外部存储根路径， xxStorage/story72h/cache2
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dirExternal = Environment.getExternalStorageDirectory();
            root = dirExternal.getAbsolutePath();
        }
        // 如果SD Card不存在，那就返回当前手机的缓存（应用程序的默认缓存路径）
        else {
            File dirInternal = Story72hApp.getContext().getCacheDir();  // 本应用程序缓存路径
            root = dirInternal.getAbsolutePath();
        }

        // 修改后缀，拼接
        if (!root.endsWith(File.separator)) {
            root = root + File.separator;
        }
        String temp = root.concat(relativeRoot);
        if (temp.endsWith(File.separator)) {
            temp = temp.substring(0, temp.length() - 1);
        }

        // 循环检查路径是否被同名文件占用，如果被占用就加上递增的数字后缀，直到能找到一个可用的路径
        int i = 0;
        File dest = new File(temp);
        // A regular file at the path forces numeric suffixes, for example .../story72h/temp
        // becomes .../story72h/temp0. The loop ends only at a directory or a path that does not
        // exist.
        while (dest.exists() && !dest.isDirectory()) {
            dest = new File(temp + i++);
        }

        if (!dest.exists()) dest.mkdirs();
        return dest;
    }
}
