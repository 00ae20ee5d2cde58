package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.adapter.AddAttentionListener;
import com.ellerio.story72h.bean.RecommendedAttentionBean;

/**
 * A tap opens the user's page; the follow button follows the user after a login check.
 */
class RecommendItemClickListener implements AddAttentionListener {
    final InnerWorldTabActivity activity;

    RecommendItemClickListener(InnerWorldTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(int index) {
        if (index < 0 || index >= activity.recommendedAttentions.size()) return;
        UserHomeArgs args = new UserHomeArgs();
        args.userAttribute = activity.recommendedAttentions.get(index).getUserAttribute();
        UserHomePageActivity.start(activity, args);
    }

    @Override
    public void onFollowClick(int index, View[] views) {
        if (index < 0 || index >= activity.recommendedAttentions.size() || !activity.checkLoggedIn()) return;
        RecommendedAttentionBean bean = activity.recommendedAttentions.get(index);
        activity.followUser(bean.getUserId(), views);
    }
}
