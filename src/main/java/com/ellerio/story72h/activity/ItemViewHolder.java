/*
 * Holds the views of one SystemNoticeAdapter row. Each view is looked up once by id when the
 * holder is built, so binding code can reuse it.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;

/**
* SystemNoticeAdapter的条目ViewHolder
*/
public class ItemViewHolder extends RecyclerView.ViewHolder {

    final SystemNoticeAdapter adapter;
    LinearLayout container;
    ImageView image;
    TextView title;
    TextView subtitle;
    View divider;

    public ItemViewHolder(SystemNoticeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The casts expect layout_item to be a LinearLayout, image an ImageView, and title and
        // subtitle TextViews; any other widget type throws ClassCastException here.
        container = (LinearLayout) itemView.findViewById(R.id.layout_item);
        image = (ImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        divider = itemView.findViewById(R.id.divider);
    }
}
