/*
 * Holds the five views of one likes and follows row. They are found by id once when the holder is
 * built, so each bind sets them without searching again.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.CircleImageView;

public class FavourAndFansViewHolder extends RecyclerView.ViewHolder {

    final FavourAndFansAdapter adapter;
    LinearLayout container;
    CircleImageView avatarView;
    TextView nameView;
    TextView timeView;
    ImageView imageView;

    public FavourAndFansViewHolder(FavourAndFansAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each cast must match the view type in list_item_simple_love_fans; a mismatch throws
        // ClassCastException when the holder is created.
        avatarView = (CircleImageView) view.findViewById(R.id.iv_show_comment_commentator_avatar);
        nameView = (TextView) view.findViewById(R.id.tv_show_comment_commentator);
        timeView = (TextView) view.findViewById(R.id.tv_show_comment_time);
        imageView = (ImageView) view.findViewById(R.id.iv_show_comment_story_avatar);
        container = (LinearLayout) view.findViewById(R.id.ll_show_user_fans);
    }
}
