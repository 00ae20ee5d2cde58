/*
 * Shows server images in an ImageView or a SubsamplingScaleImageView, using a local cache file
 * when one exists and otherwise queuing an ImageLoadTask with ImageCacheManager. Each target keeps
 * the cache key it last showed under TAG_KEY. A request for the same key only restores visibility,
 * while a new key replaces the tag and drops the view from ImageCacheManager.getViewKeys. Every
 * public display and displayScaled overload ends in displayInternal, which must run on the main
 * thread and trims the file cache at most once per CLEAN_INTERVAL_MS.
 */
package com.ellerio.story72h.imagecache;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.imagecache.filecache.ImageFileCache;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.view.KTProcessBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 统一管理服务器端返回的图片URL的下载和缓存。
 */
public class ImageCache {

    /**
     * Each target view stores its current cache key through View.setTag(int, Object) under this
     * key.
     */
    public static final int TAG_KEY = 167772160;
    public static final String TAG_PREFIX = "tag_";

    private static final String EMPTY_STRING = "";

    private static final String LOG_TAG = ImageCache.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * 上一次清理缓存文件的时间。
     */
    private static long lastCleanTime = 0;
    /**
     * 1000 ms × 60 × 10 = 600,000 ms, which is ten minutes between cache trims.
     */
    private static final long CLEAN_INTERVAL_MS = 1000 * 60 * 10;

    private static final HashMap<String, String> pendingTags = new HashMap<>();

    /**
     * 展示普通的ImageView。
     * 1、如果ImageView的Tag值不是当前的URL地址，就取消前一个请求，并且执行本次的请求。
     * 2、如果ImageView的Tag值是当前的URL地址，就放弃执行本次的请求。
     *
     * @param cacheKey 文件缓存的key
     * @param sizeType 文件大小类型
     * @param urls 文件下载地址列表
     * @param target 展示的目标ImageView
     * @param options 选项
     */
    public static void display(String cacheKey,
                               ImageSizeType sizeType,
                               List<FileTransferUrl> urls,
                               ImageView target,
                               DisplayImageOptions options) {

        // A null progress bar and a null callback mean the image is shown with no progress UI and
        // no completion notice.
        display(cacheKey, sizeType, urls, target, null, options, null);
    }

    /**
     * 展示SubsamplingScaleImageView
     * @param cacheKey 文件缓存的key
     * @param sizeType 文件大小类型
     * @param urls 文件下载地址列表
     * @param target 展示的目标View
     * @param loadingResId 加载中的占位图资源
     * @param failResId 加载失败的占位图资源
     */
    public static void displayScaled(String cacheKey,
                                     ImageSizeType sizeType,
                                     List<FileTransferUrl> urls,
                                     SubsamplingScaleImageView target,
                                     int loadingResId,
                                     int failResId){

        // Passes a null progress bar, so the target's own visibility is the only loading state
        // shown.
        displayScaled(cacheKey, sizeType, urls, target, loadingResId, failResId, null);
    }

    /**
     * 展示普通的ImageView。
     * 1、如果ImageView的Tag值不是当前的URL地址，就取消前一个请求，并且执行本次的请求。
     * 2、如果ImageView的Tag值是当前的URL地址，就放弃执行本次的请求。
     *
     * @param cacheKey 文件缓存的key
     * @param sizeType 文件大小类型
     * @param urls 文件下载地址列表
     * @param target 展示的目标ImageView
     * @param progressBar 进度条，可为null
     * @param options 选项
     * @param callback 展示完成的回调，可为null
     */
    public static void display(String cacheKey,
                               ImageSizeType sizeType,
                               List<FileTransferUrl> urls,
                               ImageView target,
                               KTProcessBar progressBar,
                               DisplayImageOptions options,
                               ImageDisplayCallback callback) {

        long startTime = System.currentTimeMillis();

        // Zero placeholder ids are passed because the ImageView path takes its loading and failure
        // images from options.
        displayInternal(cacheKey, sizeType, urls, target, progressBar, options, 0, 0, callback);
    }

    /**
     * 展示SubsamplingScaleImageView
     * @param cacheKey 文件缓存的key
     * @param sizeType 文件大小类型
     * @param urls 文件下载地址列表
     * @param target 展示的目标View
     * @param loadingResId 加载中的占位图资源
     * @param failResId 加载失败的占位图资源
     * @param progressBar 进度条，可为null
     */
    public static void displayScaled(String cacheKey,
                                     ImageSizeType sizeType,
                                     List<FileTransferUrl> urls,
                                     SubsamplingScaleImageView target,
                                     int loadingResId,
                                     int failResId,
                                     KTProcessBar progressBar){

        long startTime = System.currentTimeMillis();

        // Options and callback are null: the scaled path uses loadingResId and failResId instead,
        // and reports no completion.
        displayInternal(cacheKey, sizeType, urls, target, progressBar, null, loadingResId, failResId, null);
    }


    /**
     * 展示图片的内部实现方法。
     *
     * @param cacheKey 文件缓存的key
     * @param sizeType 文件大小类型
     * @param urls 文件下载地址列表
     * @param target 展示的目标View
     * @param progressBar 进度条，可为null
     * @param options 选项
     * @param loadingResId 加载中的占位图资源
     * @param failResId 加载失败的占位图资源
     * @param callback 展示完成的回调，可为null
     */
    private static void displayInternal(String cacheKey,
                                        ImageSizeType sizeType,
                                        List<FileTransferUrl> urls,
                                        View target,
                                        KTProcessBar progressBar,
                                        DisplayImageOptions options,
                                        int loadingResId,
                                        int failResId,
                                        ImageDisplayCallback callback){

        // 必须在主线程中调用。
        if(Looper.getMainLooper() != Looper.myLooper()){
            // Views and the static lastCleanTime are used without synchronization, so any call off
            // the main thread fails here.
            throw new IllegalStateException("Call ImageCache.display() method must on main thread.");
        }

        // 每隔一段时间清理一次过期的缓存文件。
        if((System.currentTimeMillis() - lastCleanTime) > CLEAN_INTERVAL_MS){
            // lastCleanTime starts at 0, so the first call always trims; a call 5 minutes later
            // skips, and one 11 minutes later trims again.
            int result = ImageFileCache.trimCache();
            LogUtils.logInfo(LOG_TAG, "Clean cache file count: " + result);
            lastCleanTime = System.currentTimeMillis();
        }

        // Set only when a cache file was found and display started from it here; it then drives
        // the shared visibility and callback step at the end, while queued downloads leave it
        // false.
        boolean indeed = false;

        // 如果View上的Tag和现在存储的相同，则认为图片没有变化，只需恢复View的显示状态。
        if(cacheKey.equals(target.getTag(TAG_KEY))){
            // 如果进度条不为空，就隐藏进度条，展示正常的View。
            if(null != progressBar){
                progressBar.setVisibility(View.INVISIBLE);
            }
            target.setVisibility(View.VISIBLE);

        // 如果View上的Tag和现在的不同，就要重新处理了。
        } else {
            // 设置当前的缓存key，避免下一次重复加载。
            target.setTag(TAG_KEY, cacheKey);

            // 将上一个待处理队列中的请求移除掉，避免发生赋图错乱。
            ImageCacheManager.getViewKeys().remove(target);

            // 进度主动权交由进度条来处理。
            if(null != progressBar){
                target.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                target.setVisibility(View.VISIBLE);
            }

            // 获取判断图片文件是否存在
            File imageFile = getCacheFile(cacheKey, sizeType);

            // 如果服务器没给出文件下载地址，就要搞清楚这个图片到底在不在文件夹中。
            // 如果文件还是存在的，就继续显示。如果文件不存在，就显示失败的占位图。
            if(null == urls || urls.size() == 0){
                // 判断这个文件是否存在，存在还是要显示的
                if(null != imageFile && imageFile.exists()){
                    String uri = "file://" + imageFile.getAbsolutePath();
                    if(target instanceof ImageView) {
                        // ImageTagLoadingListener clears the tag if this load fails or is
                        // cancelled, so a later call retries, and writes the key back on
                        // completion.
                        ImageLoader.getInstance().displayImage(uri, (ImageView) target, options, new ImageTagLoadingListener((ImageView) target, cacheKey));
                    } else {
                        ((SubsamplingScaleImageView)target).setImage(ImageSource.uri(uri));
                    }
                // 如果图片文件不存在，就赶快取消加载。
                } else {
                    // 设置失败占位图
                    if(target instanceof ImageView) {
                        // 下载图片失败，显示失败的占位图
                        Resources res = Story72hApp.getInstance().getResources();
                        // For an ImageView this needs non-null options; scaled views use failResId
                        // instead.
                        Drawable failImg = options.getImageOnFail(res);
                        ((ImageView)target).setImageDrawable(failImg);
                    } else {
                        // 设置图片展示失败占位图
                        ((SubsamplingScaleImageView)target).setImage(ImageSource.resource(failResId));
                    }

                    // 重置Tag值
                    target.setTag(TAG_KEY, null);

                    // 记录错误日志
                    LogUtils.logError(LOG_TAG, "Display image failed, cache file not exists and the transfer url list is empty; CacheKey:" + cacheKey + "; ImageFile:" + imageFile);
                }
                // 把进度条隐藏掉，把展示的View变成可见的。
                if(null != progressBar){
                    progressBar.setVisibility(View.INVISIBLE);
                }
                target.setVisibility(View.VISIBLE);

                // 回调结果
                if(null != callback){
                    // The callback receives null for a SubsamplingScaleImageView target.
                    ImageView targetView = target instanceof ImageView ? (ImageView)target : null;
                    callback.onImageDisplayed(targetView, cacheKey);
                }
                return;
            }

            // 如果缓存文件存在，就直接显示图片。
            if (imageFile != null && imageFile.exists()) {
                // 直接开始显示图片，按照Tag的问题来显示图片。
                indeed = true;
                String uri = "file://" + imageFile.getAbsolutePath();
                if(target instanceof ImageView) {
                    // ImageTagCompleteListener keeps TAG_KEY in step with how this decode ends.
                    ImageLoader.getInstance().displayImage(uri, (ImageView) target, options, new ImageTagCompleteListener((ImageView) target, cacheKey));
                } else {
                    ((SubsamplingScaleImageView)target).setImage(ImageSource.uri(uri));
                }

            // 如果缓存文件不存在，就要加入异步线程的加载队列中了。
            } else {

                if(target instanceof ImageView) {
                    // 设置显示加载中的图片
                    Resources res = Story72hApp.getInstance().getResources();
                    // Like the failure image, the loading image for an ImageView comes from
                    // options, which must be non-null here.
                    Drawable loadingImg = options.getImageOnLoading(res);
                    ((ImageView)target).setImageDrawable(loadingImg);
                } else {
                    // 设置SubscaleImageView的加载中图片
                    ((SubsamplingScaleImageView)target).setImage(ImageSource.resource(loadingResId));
                }

                ImageLoadTask task = new ImageLoadTask();
                task.cacheKey = cacheKey;
                // The urls are copied into the task's own list, so later changes to the caller's
                // list do not reach the queued task.
                task.urls.addAll(urls);
                task.sizeType = sizeType;
                task.target = target;
                task.progressBar = progressBar;
                task.options = options;
                task.cacheFile = imageFile;
                // A random UUID gives each queued download its own temporary file name, so tasks
                // do not share a temp file.
                task.tempFile = new File(ImageFileCache.getTempDir(), UUID.randomUUID().toString());
                task.callback = callback;
                task.failResId = failResId;

                // No callback fires here for a queued download; the callback travels inside the
                // task.
                ImageCacheManager.enqueue(task);
            }
        }

        // 如果已经显示了缓存文件，就把进度条隐藏掉，把展示的View变成可见的。
        if (indeed) {
            if(null != progressBar){
                progressBar.setVisibility(View.INVISIBLE);
            }
            target.setVisibility(View.VISIBLE);

            // 回调结果
            if(null != callback){
                ImageView targetView = target instanceof ImageView ? (ImageView)target : null;
                callback.onImageDisplayed(targetView, cacheKey);
            }
        }
    }


    /**
     * 获取文件缓存在本地的图片，依次查找small、middle、origin。
     *
     * @param cacheKey 文件缓存的key
     * @return 找到的缓存文件；都不存在时返回small对应的文件
     */
    public static File getCachedFile(String cacheKey){
        // Checks small, then middle, then origin; if only the middle file exists it is returned,
        // and if none exists the small file is returned, so callers must check exists().
        File imageFile = getCacheFile(cacheKey, ImageSizeType.small);
        if(!imageFile.exists()){
            File middleFile = getCacheFile(cacheKey, ImageSizeType.middle);
            if(middleFile.exists()){
                imageFile = middleFile;
            } else {
                File originFile = getCacheFile(cacheKey, ImageSizeType.origin);
                if(originFile.exists()){
                    imageFile = originFile;
                }
            }
        }
        return imageFile;
    }


    /**
     * 获取本地缓存的文件。
     * @param cacheKey 文件缓存的key
     * @param sizeType 文件大小类型
     * @return 缓存文件
     */
    public static File getCacheFile(String cacheKey, ImageSizeType sizeType){
        String fullName = EMPTY_STRING;
        // A null sizeType throws NullPointerException at the switch.
        switch (sizeType) {
            case small:
                fullName = cacheKey + EMPTY_STRING;
                break;
            case middle:
                fullName = cacheKey + EMPTY_STRING;
                break;
            case origin:
                fullName = cacheKey + EMPTY_STRING;
                break;
            default:
                throw new IllegalArgumentException("no match ImageSizeType: " + sizeType);
        }

        // 组装需要存储的图片文件
        File result = new File(ImageFileCache.getCacheDir2(), fullName);
        return result;
    }

    /**
     * 删除相应的缓存文件。
     * @param cacheKey 文件缓存的key
     * @param sizeType 文件大小类型
     */
    public static void deleteCacheFile(String cacheKey, ImageSizeType sizeType){
        // 获取这个stuff的file路径 ，然后删除其对应的图片
        File file = getCacheFile(cacheKey, sizeType);
        if (null != file && file.exists()) {
            // A directory with this name is left in place; only a regular file is deleted, and the
            // result of delete is ignored.
            if (file.isFile()) {
                // 删除
                file.delete();
            }
        }
    }


    /**
     * 删除缓存。
     * @param cacheKey 文件缓存的key
     */
    public static void deleteCache(String cacheKey){
        // Removes every size variant of the key; any file that does not exist is skipped.
        deleteCacheFile(cacheKey, ImageSizeType.small);
        deleteCacheFile(cacheKey, ImageSizeType.middle);
        deleteCacheFile(cacheKey, ImageSizeType.origin);
    }

}
