/*
 * Back-button handler for SearchUserActivity that finishes the activity on any click, without
 * checking which view was clicked.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.R;

class SearchUserBackClickListener implements View.OnClickListener {
    // 调用该类的Activity的引用
    final SearchUserActivity activity;

    // 构造函数
    SearchUserBackClickListener( SearchUserActivity context ) {
        this.activity = context;
    }

    @Override
    public void onClick( View v ) {
        // The cancel view finishes the activity.
        activity.finish();
    }
}
