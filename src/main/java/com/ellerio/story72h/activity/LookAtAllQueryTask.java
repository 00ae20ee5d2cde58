package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

/**
 * Reads every cached card and shows the first batch of up to 10 from loadedCount. The main-thread
 * update is posted even when the table is empty.
 */
class LookAtAllQueryTask implements Runnable {
    final LookAtAllActivity activity;

    LookAtAllQueryTask(LookAtAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.cards = activity.cardDao.queryBuilder().list();
            if (activity.cards != null && activity.cards.size() > 0) {
                // 展示卡片
                activity.showCards(activity.cards.subList(activity.loadedCount, (activity.loadedCount + 10 > activity.cards.size()) ? activity.cards.size() : activity.loadedCount + 10));
                activity.loadedCount = activity.loadedCount + 10;

                // 检测加载的位置
                if (activity.cards.size() < activity.loadedCount) {
                    activity.loadedCount = activity.cards.size();
                }
            }
            MainThreadHandler.post(new LookAtAllUpdateTask(this));
        } catch (Exception e) {
            LogUtils.logDebug(activity.className, "数据库解析异常");
        }
    }
}
