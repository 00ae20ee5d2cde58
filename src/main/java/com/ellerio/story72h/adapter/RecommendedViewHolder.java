/*
 * Holds the views of one recommended-user row so that binding does not repeat findViewById, and
 * keeps the owning RecommendedAttentionAdapter for code that starts from the holder. Each view is
 * looked up once in the constructor by its recommended_ id, and each cast requires the layout to
 * use the matching view class. A lookup that finds no view leaves that field null.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.CircleImageView;

public class RecommendedViewHolder extends RecyclerView.ViewHolder {
    final RecommendedAttentionAdapter adapter;

    CircleImageView avatar;
    TextView nameText;
    TextView timeText;
    ImageView likeIcon;
    ImageView commentIcon;
    ImageView shareIcon;
    ImageView moreIcon;
    LinearLayout actionBar;
    /**
     * followedIcon and followLayout are toggled as a pair by RecommendedAttentionClickListener.
     */
    ImageView followedIcon;
    LinearLayout followLayout;

    public RecommendedViewHolder(RecommendedAttentionAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        avatar = (CircleImageView) itemView.findViewById(R.id.recommended_avatar);
        nameText = (TextView) itemView.findViewById(R.id.recommended_name);
        timeText = (TextView) itemView.findViewById(R.id.recommended_time);
        likeIcon = (ImageView) itemView.findViewById(R.id.recommended_like_icon);
        commentIcon = (ImageView) itemView.findViewById(R.id.recommended_comment_icon);
        shareIcon = (ImageView) itemView.findViewById(R.id.recommended_share_icon);
        moreIcon = (ImageView) itemView.findViewById(R.id.recommended_more_icon);
        actionBar = (LinearLayout) itemView.findViewById(R.id.recommended_action_bar);
        followedIcon = (ImageView) itemView.findViewById(R.id.recommended_followed);
        followLayout = (LinearLayout) itemView.findViewById(R.id.recommended_follow_layout);
    }
}
