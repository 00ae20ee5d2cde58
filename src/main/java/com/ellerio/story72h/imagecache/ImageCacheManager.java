/*
 * Schedules image display tasks, serving them from the disk cache or downloading them, with at
 * most two downloads running at once. enqueue binds the target view and progress bar to the task's
 * cacheKey, then pushes the task onto the waiting queue and posts a drain through
 * MainThreadHandler. drainQueue takes the oldest task, displays a cached file at once or starts a
 * download whose DownloadCallback later frees the slot and schedules again. viewKeys keeps only
 * the latest key per view, so tasks for a view that has since been rebound are skipped. Deferred
 * tasks sit in idleQueue and are drained only when the waiting queue is empty.
 */
package com.ellerio.story72h.imagecache;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.view.KTProcessBar;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 图片显示管理器
 * 负责缓存、下载是否进行
 */
public class ImageCacheManager {

    static final String				TAG				= ImageCacheManager.class.getSimpleName();
    private static volatile DownloadFileEngine engine;					// 下载引擎
    /**
     * Downloads in flight: raised here just before startDownload and lowered only in
     * DownloadCallback's onComplete and onError.
     */
    static int						runningCount	= 0;
    private static final int		MAX_CONCURRENT	= 2;			// 最大下载数
    /**
     * Holds the most recently requested key per view; a task acts on its view only while this
     * still equals its own cacheKey.
     */
    static final HashMap<View, String> viewKeys		= new HashMap<View, String>();
    static final HashMap<KTProcessBar, String> progressKeys = new HashMap<KTProcessBar, String>();
    private static LinkedList<ImageLoadTask>	waitingQueue	= new LinkedList<ImageLoadTask>();	// 显示图片任务队列
    private static LinkedList<ImageLoadTask>	idleQueue		= new LinkedList<ImageLoadTask>();	// 暂缓执行的任务队列

    public static HashMap<View, String> getViewKeys() {
        return viewKeys;
    }
    public static HashMap<KTProcessBar, String> getProgressKeys() {
        return progressKeys;
    }
    public static void enqueue(ImageLoadTask task) {
        viewKeys.put(task.target, task.cacheKey);
        if (task.progressBar != null) {
            progressKeys.put(task.progressBar, task.cacheKey);
        }
        // offerFirst together with pollLast in drainQueue gives first-in first-out order:
        // enqueuing A then B leaves [B, A], and A is taken first.
        waitingQueue.offerFirst(task);
        scheduleNext();
    }

    static void scheduleNext() {
        // Waiting tasks always come first; idle tasks are posted only once the waiting queue is
        // empty.
        if (waitingQueue.size() > 0) {
            MainThreadHandler.post(new DrainWaitingTask());
        } else if (idleQueue.size() > 0) {
            MainThreadHandler.post(new DrainIdleTask());
        }
    }

    // 从队列中取任务执行，同时下载数不超过MAX_CONCURRENT
    static void drainQueue(boolean useIdle) {
        // Cache hits don't raise runningCount, so one pass can show many cached images but starts
        // at most two downloads.
        while (runningCount < MAX_CONCURRENT) {
            LinkedList<ImageLoadTask> queue = useIdle ? idleQueue : waitingQueue;
            if (queue.size() == 0)
                break;
            ImageLoadTask task = queue.pollLast();
            if (task == null)
                break;

            // The task is compared with the newest waiting task at the front of the queue.
            // Example: A small then B origin leaves [B, A]. A is polled, the sizes differ, so A
            // moves to idle and the pass returns. The posted drain then takes B, which runs
            // without this check because the queue is now empty.
            if (!useIdle && waitingQueue.size() > 0) {
                // 下一个任务的图片质量不同，或当前控件已绑定其他cacheKey时，放入空闲队列
                ImageLoadTask nextTask = queue.peekFirst();
                boolean shouldIdle = false;
                if (nextTask != null) {
                    String taskCacheKey;
                    if (task.sizeType != nextTask.sizeType) {
                        shouldIdle = true;
                    } else if ((taskCacheKey = viewKeys.get(task.target)) == null || !taskCacheKey
                            .equals(task.cacheKey)) {
                        shouldIdle = true;
                    }
                }
                if (shouldIdle) {
                    idleQueue.offerFirst(task);
                    LogUtils.logInfo(TAG, "Post task to idle queue; CacheKey:" + task.cacheKey);
                    scheduleNext();
                    return;
                }
            }

            // A null or missing cache file means a download; otherwise the file is shown directly.
            File cacheFile = ImageCache.getCacheFile(task.cacheKey, task.sizeType);
            if (cacheFile == null || !cacheFile.exists()) {
                runningCount++;
                startDownload(task);
            } else {
                final String nativeUri;
                // 是否是当前对象的缓存key
                String key = viewKeys.get(task.target);
                // A cached task whose view now wants another key is dropped without display and
                // the loop moves on.
                if (key == null || !key.equals(task.cacheKey))
                    continue;
                viewKeys.remove(task.target);

                if (isViewAlive(task.target)) {
                    nativeUri = "file://" + cacheFile.getAbsolutePath();

                    if (task.target instanceof ImageView) {
                        ImageView view = (ImageView) task.target;
                        // TagSetListener records the key in the view's TAG_KEY tag once loading
                        // completes.
                        ImageLoader.getInstance().displayImage(nativeUri, view, task.options,
                                new TagSetListener(view, key));
                    } else {
                        // 大图显示，SubsamplingScaleImageView类实现
                        ((SubsamplingScaleImageView) task.target).setImage(ImageSource.uri(nativeUri));
                    }
                    task.target.setVisibility(View.VISIBLE);

                    LogUtils.logInfo(TAG, "Display image from cache; CacheKey:" + task.cacheKey + "; NativeUri:" + nativeUri);
                }
                if (task.progressBar != null) {
                    String s = progressKeys.get(task.progressBar);
                    if (s != null && s.equals(task.cacheKey))
                        progressKeys.remove(task.progressBar);
                    if (s != null && s.equals(task.cacheKey) && isViewAlive(task.progressBar)) {
                        task.progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                if (task.callback != null) {
                    task.callback.onImageDisplayed(task.target instanceof ImageView ? ((ImageView) task.target) :
                                    null, task.cacheKey);
                }
            }
        }
    }

    /**
     * 下载图片
     * */
    private static void startDownload(ImageLoadTask task) {
        // The engine writes into task.tempFile and reports back through a DownloadCallback bound
        // to this task.
        getEngine().download(task.urls, task.sizeType, task.tempFile,
            new DownloadCallback(task));
    }

    /**
     * Returns false for a null view or a context that is neither BaseActivity nor Activity, so
     * nothing is drawn into such views.
     */
    static boolean isViewAlive(View view) {
        boolean b = false;
        if (view != null) {
            Context ctx = view.getContext();
            if (ctx instanceof BaseActivity) {
                b = ((BaseActivity) ctx).isAlive();
            } else if (ctx instanceof Activity) {
                b = ((Activity) ctx).isFinishing() == false;
            }
        }
        return b;
    }

    /**
     * Double-checked lazy creation; the volatile field makes the engine built inside the lock
     * visible to threads that skip it.
     */
    private static DownloadFileEngine getEngine() {
        if (engine == null) {
            synchronized (ImageCacheManager.class) {
                if (engine == null) {
                    engine = EngineFactory.getInstance().createEngine(Story72hApp.getContext(), DownloadFileEngine.class);
                }
            }
        }
        return engine;
    }

}
