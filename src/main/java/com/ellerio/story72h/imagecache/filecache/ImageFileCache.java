/*
 * Keeps an on-disk image cache: it checks a cached file's length against known download sizes,
 * locates the cache, temp and head directories, and trims old files. Each directory getter holds
 * its File in a static field and resolves it through resolveDir when needed. trimCache lists the
 * regular files in the cache directory, sorts them oldest first and deletes from the front.
 */
package com.ellerio.story72h.imagecache.filecache;

import android.content.Context;
import android.os.Environment;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.engine.DownloadFileEngine;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * @brief 图片文件缓存辅助
 */
public class ImageFileCache {
    private static final String CACHE_NAME = "story72h/cache";
    private static final String TEMP_NAME = "story72h/temp";
    private static final String HEAD_NAME = "story72h/head";

    /**
     * Trimming by count keeps about two thirds of this, 2000 files.
     */
    private static final int MAX_CACHE_FILES = 3000;                // 最大缓存文件个数
    /**
     * Evaluates to 314,572,800 bytes, computed in int arithmetic, which fits.
     */
    private static final long MAX_CACHE_BYTES = 300 * 1024 * 1024;  // 最大缓存字节大小

    private static File cacheDir;   // SD Card的缓存图片文件夹路径
    private static File tempDir;    // SD Card的缓存图片临时文件夹路径
    private static File headDir;

    /** 判断缓存文件大小是否与给定的所有已知尺寸都不相符（都不相符时返回true） **/
    public static boolean isCacheValid(File cache, DownloadFileEngine.ImageSizeType type, List<FileTransferUrl> fileTransferUrls) {
        // Stays true when there is nothing to compare: a null or missing file, a null list, or an
        // empty list.
        boolean valid = true;
        if (cache != null && cache.exists() && fileTransferUrls != null) {
            // 最大，中号，小号
            long[][] filesSize = new long[fileTransferUrls.size()][3];
            // Each row holds one entry's largest, medium and small sizes in columns 0, 1 and 2.
            for (int i = 0; i < fileTransferUrls.size(); ++i) {
                filesSize[i][0] = fileTransferUrls.get(i).size;
                filesSize[i][1] = fileTransferUrls.get(i).size_image_m;
                filesSize[i][2] = fileTransferUrls.get(i).size_image_s;
            }

            // Matches the requested size or any larger one: small checks all three columns, while
            // origin checks only column 0. For example, type middle with length 20480 and an entry
            // whose size_image_m is 20480 gives false.
            switch (type) {
                case small:
                    valid = true;
                    for (int i = 0; i < filesSize.length; ++i) {
                        if (cache.length() == filesSize[i][2] || cache.length() == filesSize[i][1] || cache.length() == filesSize[i][0]) {
                            valid = false;
                            break;
                        }
                    }
                    break;
                case middle:
                    valid = true;
                    for (int i = 0; i < filesSize.length; ++i) {
                        if (cache.length() == filesSize[i][1] || cache.length() == filesSize[i][0]) {
                            valid = false;
                            break;
                        }
                    }
                    break;
                case origin:
                    valid = true;
                    for (int i = 0; i < filesSize.length; ++i) {
                        if (cache.length() == filesSize[i][0]) {
                            valid = false;
                            break;
                        }
                    }
                    break;
            }
        }

        return valid;
    }


    /** 获取当前APP图片缓存的主目录。获取路径分为两种：①SD Card正常，使用SD Card的路径；②SD Card不正常，使用当前APP的默认缓存路径
     * @return 图片缓存主目录
     */
    public static File getCacheDir2() {
        // Resolves again when unset, deleted, or replaced by a regular file, so a removed folder
        // is recreated on the next call.
        if (cacheDir == null || !cacheDir.exists() || !cacheDir.isDirectory()) {
            cacheDir = resolveDir(CACHE_NAME);
        }

        return cacheDir;
    }

    /** 获取当前APP图片缓存的临时目录**/
    public static File getTempDir() {
        if (tempDir == null || !tempDir.exists() || !tempDir.isDirectory()) {
            tempDir = resolveDir(TEMP_NAME);
        }
        return tempDir;
    }


    public static File getHeadDir() {
        if (headDir == null || !headDir.exists() || !headDir.isDirectory()) {
            headDir = resolveDir(HEAD_NAME);
        }
        return headDir;
    }


    /** 根据给定路径，判断可选的缓存文件夹目录
     *  ①SD Card正常，使用SD Card的路径；
     *  ②SD Card不正常，使用当前APP的默认缓存路径
     */
    private static File resolveDir(String relativeDefaultPath) {
        String root = null;

        // SD Card可用，使用缓存目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dirExternal = Environment.getExternalStorageDirectory();   // SD Card根目录
            root = dirExternal.getAbsolutePath();
        }
        // 不可用，就使用应用程序的内部缓存路径
        else {
            Context context = Story72hApp.getContext();
            File dirInternal = context.getCacheDir();
            root = dirInternal.getAbsolutePath();  // 应用程序缓存路径
        }

        // 修整路径后缀
        if (!root.endsWith(File.separator)) {
            root = root + File.separator;
        }
        String temp = root.concat(relativeDefaultPath);
        if (temp.endsWith(File.separator)) {
            temp = temp.substring(0, temp.length() - 1);
        }

        // 循环检查当前路径是否被同名文件占用，被占用就加递增的数字后缀
        int i = 0;
        File dest = new File(temp);
        // A regular file at the path forces numeric suffixes: a file at .../story72h/cache moves
        // the directory to .../story72h/cache0.
        while (dest.exists() && !dest.isDirectory()) {
            dest = new File(temp + i++);
        }

        if (!dest.exists()) dest.mkdirs();
        return dest;
    }

    /**
     * Returns how many of the oldest files it tried to delete. Returns 0 when the listing is null
     * or empty or neither limit is exceeded.
     */
    public static int trimCache() {
        int clearCount = 0;

        File[] cacheFiles = ImageFileCache.getCacheDir2().listFiles(new FileOnlyFilter());

        // 没有缓存文件，直接退出
        if (cacheFiles == null || cacheFiles.length == 0) {
            return clearCount;
        }

        long totalSize = 0;
        for (File f : cacheFiles) totalSize += f.length();

        if (totalSize > MAX_CACHE_BYTES || cacheFiles.length > MAX_CACHE_FILES) {
            Arrays.sort(cacheFiles, new FileTimeComparator());

            // 删除最旧的文件，只保留MAX_CACHE_FILES的2/3数目的图片文件
            clearCount = (int) (cacheFiles.length - MAX_CACHE_FILES * 2 / 3.0f);

            // With 3500 files, clearCount is (int)(3500 - 2000.0) = 1500, so indices 0 to 1499 are
            // deleted. With fewer than 2000 files it is negative and this loop does nothing.
            for (int i = 0; i < clearCount; ++i) {
                // Length is read before delete, since a deleted file reports 0.
                totalSize -= cacheFiles[i].length();
                cacheFiles[i].delete();
            }

            // Clamped so the byte-limit loop below starts at index 0 when only the size limit was
            // exceeded.
            if (clearCount < 0) {
                clearCount = 0;
            }

            // 总字节数仍超出上限时，继续删除最旧的文件
            while (clearCount < cacheFiles.length && totalSize > MAX_CACHE_BYTES) {
                // Continues with the next oldest surviving file until the total fits within
                // MAX_CACHE_BYTES or no files remain.
                totalSize -= cacheFiles[clearCount].length();
                cacheFiles[clearCount++].delete();
            }
        }

        return clearCount;
    }
}
