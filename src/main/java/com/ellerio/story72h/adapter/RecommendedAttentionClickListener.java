/*
 * Handles a tap on a recommended-user row by switching it back to the follow layout and clearing
 * the relation stored on the bean, so the row's views and the bean's relation stay in step.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.bean.RecommendedAttentionBean;

/**
 * 恢复未关注状态：显示关注按钮并将关系置为0
 */
class RecommendedAttentionClickListener implements View.OnClickListener {
    final RecommendedAttentionAdapter adapter;
    final RecommendedViewHolder holder;
    final RecommendedAttentionBean bean;

    RecommendedAttentionClickListener(RecommendedAttentionAdapter adapter,
                                  RecommendedViewHolder holder, RecommendedAttentionBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        holder.followLayout.setVisibility(View.VISIBLE);
        holder.followedIcon.setVisibility(View.GONE);
        bean.setRelation(0);
    }
}
