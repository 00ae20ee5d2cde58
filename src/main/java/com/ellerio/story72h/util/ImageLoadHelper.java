/*
 * Configures the Universal Image Loader singleton and exposes named display-option sets for
 * loading images into ImageViews. The options are built once in a static initializer. init2 must
 * run before use, because it creates the helper instance, the shared failure listener and the
 * loader configuration. That configuration has a memory cache and, when a head-image directory
 * exists, an unlimited disk cache. The instance display methods differ only in which option set
 * they pass to ImageLoader.displayImage, each together with the listener that cancels the view's
 * task on failure.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.R;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.constants.HeadImageConfig;

import java.io.File;

public class ImageLoadHelper {
    // 阻挡内存缓存
    private static DisplayImageOptions displayOptions;
    // 完全缓存（内存和磁盘）
    private static DisplayImageOptions fullCacheOptions;
    /**
     * Uses no caching and shows a loading drawable while fetching and a failure drawable on error.
     */
    private static DisplayImageOptions fallbackOptions;
    /**
     * Same as displayOptions except that the loading placeholder is black.
     */
    private static DisplayImageOptions altOptions;
    /**
     * Memory cache only. Both placeholders are the background colour, so a failure shows no error
     * image.
     */
    private static DisplayImageOptions memoryCacheOptions2;
    /**
     * Memory and disk caching. The avatar drawable stands in while loading, on failure and for an
     * empty URI.
     */
    private static DisplayImageOptions avatarOptions;
    /**
     * Null until init2 runs, and getInstance returns it as it is.
     */
    private static ImageLoadHelper instance;
    /**
     * Created in init2 and shared by every display call.
     */
    private static SimpleImageLoadingListener imageListener;

    static {
        // Also set as the loader-wide default in init2, which applies when displayImage is called
        // without options. EXIF orientation is honoured.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .showImageOnFail(R.drawable.img_load_fail)
                .showImageOnLoading(R.color._white_bg_dark)
                .bitmapConfig(HeadImageConfig.HEAD_IMAGE_CONFIG)
                .build();

        altOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .showImageOnFail(R.drawable.img_load_fail)
                .showImageOnLoading(R.color.black)
                .bitmapConfig(HeadImageConfig.HEAD_IMAGE_CONFIG)
                .build();

        memoryCacheOptions2 = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .showImageOnFail(R.color._white_bg_dark)
                .showImageOnLoading(R.color._white_bg_dark)
                .bitmapConfig(HeadImageConfig.HEAD_IMAGE_CONFIG)
                .build();

        fullCacheOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageOnFail(R.color._white_bg_dark)
                .showImageOnLoading(R.color._white_bg_dark)
                .bitmapConfig(HeadImageConfig.HEAD_IMAGE_CONFIG)
                .build();

        fallbackOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .showImageOnFail(R.drawable.img_load_fail)
                .showImageOnLoading(R.drawable.img_loading)
                .bitmapConfig(HeadImageConfig.HEAD_IMAGE_CONFIG)
                .build();

        avatarOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.ic_user_avatar)
                .showImageOnFail(R.drawable.ic_user_avatar)
                .showImageForEmptyUri(R.drawable.ic_user_avatar)
                .bitmapConfig(HeadImageConfig.HEAD_IMAGE_CONFIG)
                .build();
    }

    public static DisplayImageOptions getMemoryCacheOptions() {
        return memoryCacheOptions2;
    }

    /**
     * 无动画加载
     */
    public static DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

    public static DisplayImageOptions getFallbackOptions() {
        return fallbackOptions;
    }

    /**
     * Only the first call configures anything. Later calls keep the original configuration,
     * including its cache directory. Always returns true.
     */
    public static boolean init2(Context appContext) {
        if (instance == null) {
            instance = new ImageLoadHelper();
            // Without a head-image directory no disk cache is set here. The memory cache is a
            // quarter of Story72hApp.getMaxMemory() in both branches.
            File dir = ExternalStorageManager.getInstance().getHeadImageDir();
            ImageLoaderConfiguration config;
            if (dir == null) {
                config = new ImageLoaderConfiguration.Builder(appContext)
                        .defaultDisplayImageOptions(displayOptions)
                        .memoryCache(new LruMemoryCache(Story72hApp.getMaxMemory() / 4))
                        .build();
            } else {
                config = new ImageLoaderConfiguration.Builder(appContext)
                        .defaultDisplayImageOptions(displayOptions)
                        .diskCache(new UnlimitedDiskCache(dir))
                        .memoryCache(new LruMemoryCache(Story72hApp.getMaxMemory() / 4))
                        .build();
            }
            imageListener = new CancelOnFailListener();
            // After this the shared ImageLoader can serve the display methods below.
            ImageLoader.getInstance().init(config);
        }
        return true;
    }

    /**
     * 使用本方法以前请先调用init2()方法！
     */
    public static ImageLoadHelper getInstance() {
        return instance;
    }

    /**
     * 完全缓存（内存和磁盘）
     */
    public void displayAvatar(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView, avatarOptions, imageListener);
    }

    public void showResource(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    public void displayUri(Uri uri, ImageView imageView) {
        // Loads the URI's string form with displayOptions.
        displayDefault(uri.toString(), imageView);
    }

    /**
     * 无动画加载
     */
    public void displayDefault(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView, displayOptions, imageListener);
    }

    public void displayMemoryCached(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView, memoryCacheOptions2, imageListener);
    }

    /**
     * 完全缓存
     */
    public void displayFullCached(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView, fullCacheOptions, imageListener);
    }

    /**
     * Deletes the disk-cache file first, then drops the memory-cache entries for this URI, so the
     * next display fetches the image again.
     */
    public void removeFromCache(String uri) {
        // Disk cache
        File file = ImageLoader.getInstance().getDiskCache().get(uri);
        if (file != null && file.exists()) {
            file.delete();
        }

        // Memory cache
        MemoryCacheUtils.removeFromCache(uri, ImageLoader.getInstance().getMemoryCache());
    }

    public static DisplayImageOptions getAltOptions() {
        return altOptions;
    }

}
