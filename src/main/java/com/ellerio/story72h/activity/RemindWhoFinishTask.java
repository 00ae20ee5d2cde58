/*
 * Main-thread step that RemindWhoLoadTask posts after loading contacts from the local database. It
 * posts a RemindWhoListEvent with count zero, sorts and groups the contacts if there are any, and
 * refreshes the adapter. It then reloads the follow list from the network when the last fetch is
 * older than two minutes.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.eventbus.RemindWhoListEvent;
import com.ellerio.story72h.util.PreferenceHolder;

import de.greenrobot.event.EventBus;

/*该类用于在以上的子线程中处理得到UserAttribute相关内容之后，增加到联系人的集合中之后，准备更新UI*/
class RemindWhoFinishTask implements Runnable {
    // 外部类的引用
    final RemindWhoLoadTask loadTask;

    // 构造函数
    RemindWhoFinishTask(RemindWhoLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        // 构建事件，数量设置为0
        RemindWhoListEvent event = new RemindWhoListEvent();
        event.setCount(0);
        // 发送事件
        EventBus.getDefault().post(event);
        if (loadTask.activity.contacts.size() > 0) {
            // 更新界面的UI
            loadTask.activity.sortAndGroup();
        }
        // 提醒适配器更新数据
        loadTask.activity.adapter.notifyDataSetChanged();
        // The stored time is in milliseconds. With a last fetch at T, another fetch starts only
        // from T + 120000; the default of 0 means no fetch has happened yet. The new time is
        // written before loading starts, so the window counts from the request.
        long lastGetFollowTime = PreferenceHolder.getPrefs()
                .getLong("RemindWhoGetFollowTime", 0);
        // 距离上次获取关注列表超过两分钟或者从未获取过时，重新获取
        if (System.currentTimeMillis() - lastGetFollowTime >= 60 * 2 * 1000
                || lastGetFollowTime == 0) {
            // 保存当前的时间到偏好设置的文件之中
            PreferenceHolder.getPrefs().edit()
                    .putLong("RemindWhoGetFollowTime", System.currentTimeMillis())
                    .commit();
            // Resetting the cursor to 0 restarts the paged load that RemindWhoFollowCallback
            // continues using each page's last timestamp.
            loadTask.activity.maxFollowTime = 0;
            // 加载用户的关注
            loadTask.activity.loadFollowList(loadTask.activity.maxFollowTime);
        }
    }
}
