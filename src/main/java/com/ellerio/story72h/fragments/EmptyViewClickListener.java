/*
 * Handles taps on the empty-list image: when the owning TagCardFragment's login check passes, it
 * opens the photo source menu for that tag.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.util.ShareDialogs;

class EmptyViewClickListener implements View.OnClickListener {

    final TagCardFragment owner;

    EmptyViewClickListener(TagCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (owner.setupRecyclerView()) {
            ShareDialogs.showPhotoSourceMenu(owner.getActivity(), new PictureSourceSelectListener(this));
        }
    }
}
