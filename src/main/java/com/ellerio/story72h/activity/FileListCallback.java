/*
 * Handles the answer to one page request from InnerWorldTabActivity. It always clears the
 * activity's requested flag and, while the activity is alive, hides both the refresh spinner and
 * the load-more bar. Only a successful answer appends the page's users and advances the page
 * counter, so a failed page is asked for again on the next load.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListByCategoryRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

/**
 * One page of the category's users with a few of their files; an answered page moves page on.
 */
class FileListCallback extends BaseEngine.ResultCallback<QueryFileListByCategoryRespBean> {
    final InnerWorldTabActivity activity;

    FileListCallback(InnerWorldTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryFileListByCategoryRespBean respBean) {
        // Cleared before the alive check so the flag never stays set after a late answer, which
        // would block LoadMoreScrollListener for good.
        activity.requested = false;
        if (!activity.isAlive()) return;
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.mPbLoadMore.setVisibility(View.GONE);
        if (msg.state == 1 && respBean != null && respBean.resp_data != null) {
            activity.recommendedAttentions.addAll(RecommendedAttentionBean.fromUserFiles(respBean.resp_data.user_file_list));
            // Moved on only after a successful page; state 0 or a null body leaves page as it was.
            activity.page++;
            activity.attentionAdapter.notifyDataSetChanged();
        }
    }
}
