/*
 * Holds the views of one AttentionAdapter row, looking up either the user-row views or the footer
 * views by view type. The user-info area and follow button are wired to listeners that call back
 * through the adapter. Fields of the layout not chosen stay null, so bind code must read only the
 * set that matches the row type.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.CircleImageView;

/**
 * 添加关注的ViewHolder
 * item_commentreply_footer.xml
 * recommend_attention.xml
 */
public class AttentionViewHolder extends RecyclerView.ViewHolder {
    CircleImageView avatar;
    TextView name;
    TextView description;
    ImageView picture1;
    ImageView picture2;
    ImageView picture3;
    ImageView picture4;
    LinearLayout pictures;
    private LinearLayout userInfo;
    LinearLayout followButton;
    TextView followLabel;
    FrameLayout followContainer;

    FrameLayout footerContainer;
    TextView footerText;
    ProgressBar footerProgress;
    /**
     * The click listeners read the callback through this field.
     */
    final AttentionAdapter adapter;

    public AttentionViewHolder(AttentionAdapter adapter, View item, int type) {
        super(item);
        this.adapter = adapter;
        // Type 0 matches the recommend_attention layout from createHolder; other types get
        // item_commentreply_footer.
        if (type == 0) {
            avatar = (CircleImageView) item.findViewById(R.id.friend_avatar);
            name = (TextView) item.findViewById(R.id.friend_name);
            description = (TextView) item.findViewById(R.id.friend_description);
            picture1 = (ImageView) item.findViewById(R.id.work_image1);
            picture2 = (ImageView) item.findViewById(R.id.work_image2);
            picture3 = (ImageView) item.findViewById(R.id.work_image3);
            picture4 = (ImageView) item.findViewById(R.id.work_image4);
            pictures = (LinearLayout) item.findViewById(R.id.images);
            userInfo = (LinearLayout) item.findViewById(R.id.friend_user_info);
            followButton = (LinearLayout) item.findViewById(R.id.follow_friend_container);
            followLabel = (TextView) item.findViewById(R.id.follow_friend_label);
            followContainer = (FrameLayout) item.findViewById(R.id.follow_container);
            // Listeners are set once per holder and read the position on each click, so a recycled
            // holder needs no rewiring.
            userInfo.setOnClickListener(new AttentionUserClickListener(this, adapter));
            followButton.setOnClickListener(new AttentionFollowClickListener(this, adapter));
        } else {
            // In a footer holder, every user-row field stays null.
            footerContainer = (FrameLayout) item.findViewById(R.id.loading_container);
            footerText = (TextView) item.findViewById(R.id.loading_text);
            footerProgress = (ProgressBar) item.findViewById(R.id.loading_progress);
        }
    }

}
