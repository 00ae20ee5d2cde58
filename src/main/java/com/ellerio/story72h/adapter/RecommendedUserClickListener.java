/*
 * Opens the home page of the tapped recommended user, passing the bean's UserAttribute object as
 * the page argument.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.activity.UserHomeArgs;
import com.ellerio.story72h.bean.RecommendedAttentionBean;

/**
 * 点击用户头像
 */
class RecommendedUserClickListener implements View.OnClickListener {

    final RecommendedAttentionAdapter adapter;

    final RecommendedAttentionBean bean;

    RecommendedUserClickListener(RecommendedAttentionAdapter adapter, RecommendedAttentionBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        UserHomeArgs args = new UserHomeArgs();
        args.userAttribute = bean.getUserAttribute();
        // Uses the adapter's context, which is the Activity given to the adapter's constructor.
        UserHomePageActivity.start(adapter.context, args);
    }
}
