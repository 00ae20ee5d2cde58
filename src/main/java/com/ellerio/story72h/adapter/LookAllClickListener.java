/*
 * When the banner title is clicked, starts LookAtAllActivity from the adapter's context.
 */
package com.ellerio.story72h.adapter;

import android.content.Intent;
import android.view.View;

import com.ellerio.story72h.activity.LookAtAllActivity;

class LookAllClickListener implements View.OnClickListener {
    final HomeBannerAdapter owner;

    LookAllClickListener(HomeBannerAdapter h) {
        owner = h;
    }

    @Override public void onClick(View view) {
        Intent intent = new Intent(owner.context, LookAtAllActivity.class);
        owner.context.startActivity(intent);
    }
}
