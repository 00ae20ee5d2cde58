/*
 * Holds the views of one RankAdapter row. The constructor looks up only the views for the given
 * type: a load-more row (type 1) fills the three loading fields and leaves the rank fields null,
 * while a user row does the reverse. Bind code must therefore use the same type that was passed
 * here.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.CircleImageView;

class RankViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set only for load-more rows.
     */
    FrameLayout loadingLayout;
    TextView loadingText;
    ProgressBar loadingBar;
    /**
     * Set only for user rows.
     */
    TextView rankText;
    CircleImageView avatar;
    TextView nickname, likeCount, relationText;
    LinearLayout followLayout;
    FrameLayout containerLayout;

    final RankAdapter adapter;

    public RankViewHolder(RankAdapter adapter,View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;
        if (viewType == 1) {
            loadingLayout = (FrameLayout) itemView.findViewById(R.id.loadmore_item);
            loadingText = (TextView) itemView.findViewById(R.id.loadmore_text);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.loadmore_pb);
        } else {
            rankText = (TextView) itemView.findViewById(R.id.rank_number);
            avatar = (CircleImageView) itemView.findViewById(R.id.rank_avatar);
            nickname = (TextView) itemView.findViewById(R.id.rank_nickname);
            likeCount = (TextView) itemView.findViewById(R.id.rank_favorites);
            relationText = (TextView) itemView.findViewById(R.id.rank_relation_text);
            followLayout = (LinearLayout) itemView.findViewById(R.id.rank_follow);
            containerLayout = (FrameLayout) itemView.findViewById(R.id.rank_item_container);
            // The listeners are attached once per holder and read the position at tap time, so
            // they stay correct after the holder is rebound to another user.
            avatar.setOnClickListener(new RankAvatarClickListener(this, adapter));
            followLayout.setOnClickListener(new RankItemClickListener(this, adapter));
        }
    }
}
