/*
 * Looks up the views of one friend-picker row by view type: type 0 keeps only the letter view, and
 * other types fill the friend fields and attach a click listener.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.CircleImageView;

/**
 * @Description: 提醒TA item的视图对象类
 */
public class RemindWhoViewHolder extends RecyclerView.ViewHolder {
    final RemindWhoAdapter adapter;
    TextView letterView;

    CircleImageView avatarView;
    TextView nameView;
    ImageView selectIcon;
    View topDivider;
    View bottomDivider;
    private LinearLayout itemLayout;

    public RemindWhoViewHolder(RemindWhoAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;
        // Header holders leave the friend fields null; bindItem reads those fields only for rows
        // with an empty letter, which getItemViewType maps to the other type.
        if (viewType == 0) {
            letterView = (TextView) itemView.findViewById(R.id.remind_who_letter);
        } else {

            selectIcon = (ImageView) itemView.findViewById(R.id.remind_who_select_icon);
            avatarView = (CircleImageView) itemView.findViewById(R.id.remind_who_avatar);
            nameView = (TextView) itemView.findViewById(R.id.remind_who_name);
            topDivider = itemView.findViewById(R.id.remind_who_top_divider);
            bottomDivider = itemView.findViewById(R.id.remind_who_bottom_divider);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.remind_who_item);
            // The listener is attached once per holder, not on each bind, and reads the position
            // only when clicked.
            itemLayout.setOnClickListener(new RemindWhoClickListener(this, adapter));
        }
    }
}
