/*
 * Receives progress, completion and failure reports from DownloadFileEngine for one ImageLoadTask
 * that ImageCacheManager started downloading. Progress moves the task's bar only while
 * progressKeys still binds that bar to the task's cacheKey. On completion the download is cropped
 * or moved into the task's cacheFile. It is then shown only if viewKeys still binds the target to
 * this cacheKey, and the bar and callback are updated the same way. Both completion and failure
 * end by decrementing ImageCacheManager.runningCount and calling scheduleNext, which frees a
 * download slot for the next queued task.
 */
package com.ellerio.story72h.imagecache;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.util.BitmapUtils;
import com.ellerio.story72h.util.LogUtils;

import java.io.File;

final class DownloadCallback extends DownloadFileEngine.ProgressCallback {
    final ImageLoadTask task;
    /**
     * Reread from progressKeys on every progress report, so it only holds the value from the
     * latest call.
     */
    private	String		progressKey;

    DownloadCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int total, int current) {
        try {
            if (task.progressBar != null) {
                progressKey = ImageCacheManager.progressKeys.get(task.progressBar);
                // A later enqueue with the same bar overwrites its progressKeys entry, so a
                // download the bar no longer belongs to leaves it untouched.
                if (progressKey != null && progressKey.equals(task.cacheKey)) {
                    if (ImageCacheManager.isViewAlive(task.progressBar)) {
                        // The cast makes this a float division: current 512 of total 2048 gives
                        // 0.25, where int division would give 0. A total of 0 gives NaN or
                        // infinity rather than an exception.
                        task.progressBar.setProcess((float)current/total);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(int statusCode, File file) {
        try {
            boolean success = false;
            // Only non-origin sizes are cropped into cacheFile; origin downloads skip straight to
            // the rename below.
            if (task.sizeType != DownloadFileEngine.ImageSizeType.origin) {
                try {
                    success = BitmapUtils.cropImage(file.getAbsolutePath(),
                            task.cacheFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When cropping was skipped, returned false or threw, the downloaded file itself
            // becomes the cache file.
            if (!success) {
                file.renameTo(task.cacheFile);
            }
            // After a successful crop this removes the downloaded original; after a successful
            // rename nothing is left at this path.
            file.delete();

//            从viewkey中取出我们需要的cacheKey
            final String cacheKey = ImageCacheManager.viewKeys.get(task.target);
            // Only the task whose key the view still holds may draw into it, so a reused view
            // never shows an older image.
            if (cacheKey != null && cacheKey.equals(task.cacheKey)) {
                // With the mapping gone, other queued tasks for this view are skipped until the
                // view is enqueued again.
                ImageCacheManager.viewKeys.remove(task.target);
                if (ImageCacheManager.isViewAlive(task.target)) {
                    final String nativeUri = "file://" + task.cacheFile.getAbsolutePath();
                    if (task.target instanceof ImageView) {
                        ImageView view = (ImageView) task.target;
                        // DownloadTagListener writes cacheKey into the view's TAG_KEY tag once the
                        // image finishes loading.
                        ImageLoader.getInstance().displayImage(nativeUri, view, task.options,
                                new DownloadTagListener(this, view, cacheKey));
                    } else {
                        ((SubsamplingScaleImageView) task.target).setImage(ImageSource.uri
                                (nativeUri));
                    }
                    task.target.setVisibility(View.VISIBLE);

                    LogUtils.logInfo(ImageCacheManager.TAG, "Display image from net success; CacheKey:" + task.cacheKey + "; NativeUri:" + nativeUri);
                }
                if (task.progressBar != null) {
                    String s = ImageCacheManager.progressKeys.get(task.progressBar);
                    if (s != null && s.equals(task.cacheKey))
                        ImageCacheManager.progressKeys.remove(task.progressBar);
                    if (s != null && s.equals(task.cacheKey) && ImageCacheManager.isViewAlive(task.progressBar)) {
                        task.progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                if (task.callback != null) {
                    // Large-image targets pass null as the view, with the cacheKey still
                    // identifying the image.
                    task.callback.onImageDisplayed(task.target instanceof ImageView?((ImageView)task.target):null, task.cacheKey);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try, so the slot is released and the next drain posted even if
        // displaying threw.
        ImageCacheManager.runningCount--;
        ImageCacheManager.scheduleNext();
    }

    @Override
    public void onError(int statusCode, Throwable e) {
        // The tag is cleared before anything that can throw, so a failed task never leaves the
        // view marked with a key.
        task.target.setTag(ImageCache.TAG_KEY, null);
        try {
            final String cacheKey = ImageCacheManager.viewKeys.get(task.target);
            if (cacheKey != null && cacheKey.equals(task.cacheKey)) {
                ImageCacheManager.viewKeys.remove(task.target);
                if (ImageCacheManager.isViewAlive(task.target)) {
                    if (task.target instanceof ImageView) {
                        // ImageView targets show the options' failure drawable; the large-image
                        // view shows task.failResId instead.
                        Drawable drawable = task.options.getImageOnFail(Story72hApp.getContext().getResources());
                        ((ImageView) task.target).setImageDrawable(drawable);
                    } else {
                        ((SubsamplingScaleImageView) task.target).setImage(ImageSource.resource
                                (task.failResId));
                    }
                    task.target.setTag(ImageCache.TAG_KEY, null);
                    task.target.setVisibility(View.VISIBLE);
                }

                LogUtils.logInfo(ImageCacheManager.TAG, "Display image from net failed; CacheKey:" + task.cacheKey + "; StatusCode:" + statusCode + "; E:" + e);
                if (task.progressBar != null) {
                    String s = ImageCacheManager.progressKeys.get(task.progressBar);
                    if (s != null && s.equals(task.cacheKey)) {
                        ImageCacheManager.progressKeys.remove(task.progressBar);
                        if (ImageCacheManager.isViewAlive(task.progressBar)) {
                            task.progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // The same callback method as on success is called here, so a listener is told the
                // task finished, not whether it succeeded.
                if (task.callback != null) {
                    task.callback.onImageDisplayed(task.target instanceof ImageView ? ((ImageView) task.target) : null, task.cacheKey);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The partial download is removed whatever the key check above decided.
        if (task.tempFile != null && task.tempFile.exists()) {
            task.tempFile.delete();
        }

        ImageCacheManager.runningCount--;
        ImageCacheManager.scheduleNext();
    }

}
