/*
 * Caches the child views of one search result row so that SearchResultAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package com.ellerio.story72h.fragments.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final SearchResultAdapter adapter;

    public ImageView icon;
    public TextView nickname;
    public TextView fansCount;
    public View followButton;
    public TextView followedLabel;
    public FrameLayout actionContainer;

    ViewHolder(SearchResultAdapter adapter){
        this.adapter = adapter;
    }
}
