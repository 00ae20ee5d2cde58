/*
 * Runnable that drains the waiting queue through ImageCacheManager.drainQueue(false).
 */
package com.ellerio.story72h.imagecache;

/**
 * 显示任务执行类，处理等待队列
 */
final class  DrainWaitingTask implements Runnable {
	public void run() {
		ImageCacheManager.drainQueue(false);
	}
}
