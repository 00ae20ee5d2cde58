/*
 * Marks a recommended user as followed when the follow button is tapped, changing the row's views
 * at once and the bean's relation.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.bean.RecommendedAttentionBean;

class AttentionClickListener implements View.OnClickListener {
    final RecommendedAttentionAdapter adapter;
    final RecommendedViewHolder holder;
    final RecommendedAttentionBean bean;

    AttentionClickListener(RecommendedAttentionAdapter adapter, RecommendedViewHolder holder, RecommendedAttentionBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        holder.followLayout.setVisibility(View.GONE);
        holder.followedIcon.setVisibility(View.VISIBLE);
        // bindAttention treats any relation other than 0 as followed, so 1 keeps the row in the
        // followed state when it is bound again.
        bean.setRelation(1);
    }
}
