/*
 * Runnable that drains the idle queue through ImageCacheManager.drainQueue(true).
 */
package com.ellerio.story72h.imagecache;

/**
 * 显示任务执行类，处理空闲队列
 */
final class DrainIdleTask implements Runnable {
    public void run() {
        ImageCacheManager.drainQueue(true);
    }
}
