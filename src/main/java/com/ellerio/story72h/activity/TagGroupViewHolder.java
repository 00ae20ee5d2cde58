/*
 * Holds the views of one tag row: the title and header, three icon views and the footer. Each is
 * looked up once by id with ButterKnife.findById when the holder is created, so binding does not
 * search the view tree again.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.cardview.OTImageView;

public class TagGroupViewHolder extends RecyclerView.ViewHolder {
    final TagGroupAdapter adapter;

    TextView title;

    OTImageView icon1;

    OTImageView icon2;

    OTImageView icon3;

    /**
     * Visible only on the last row while the adapter's showFooter is set; hidden on every other
     * row.
     */
    LinearLayout footer;

    RelativeLayout header;

    public TagGroupViewHolder(TagGroupAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        title = ButterKnife.findById(itemView, R.id.tag_header_title);
        header = ButterKnife.findById(itemView, R.id.tag_header);
        icon1 = ButterKnife.findById(itemView, R.id.tag_file_icon1);
        icon2 = ButterKnife.findById(itemView, R.id.tag_file_icon2);
        icon3 = ButterKnife.findById(itemView, R.id.tag_file_icon3);
        footer = ButterKnife.findById(itemView, R.id.footer_item);
    }
}
