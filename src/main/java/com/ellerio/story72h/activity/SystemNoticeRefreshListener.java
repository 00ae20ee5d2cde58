/*
 * On swipe-to-refresh, this redraws the list, publishes the activity's newNoticeCount to the
 * SYSTEMNOTICE notice type, resets the count to zero and then reloads the list.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.eventbus.notice.NoticeType;

class SystemNoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SytemNoticeActivity activity;

    SystemNoticeRefreshListener(SytemNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.noticeAdapter.notifyDataSetChanged();

        // The count is published before it is reset; swapping these two steps would publish 0.
        NoticeType.SYSTEMNOTICE.setValue(activity.newNoticeCount);
        activity.newNoticeCount = 0;

        activity.refreshList();
    }
}
