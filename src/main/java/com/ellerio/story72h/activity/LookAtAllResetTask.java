/*
 * Posted 500 ms after a local page load. It turns off the adapter's footer flag and redraws all
 * rows, and is skipped when no adapter exists yet.
 */
package com.ellerio.story72h.activity;

class LookAtAllResetTask implements Runnable {
    final LookAtAllLoadTask loadTask;

    // 将底部加载布局设置为隐藏
    LookAtAllResetTask(LookAtAllLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        if (loadTask.scrollListener.activity.tagAdapter != null) {
            loadTask.scrollListener.activity.tagAdapter.showFooter = false;
            loadTask.scrollListener.activity.tagAdapter.notifyDataSetChanged();
        }
    }
}
