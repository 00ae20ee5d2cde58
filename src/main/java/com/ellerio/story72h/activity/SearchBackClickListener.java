package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.R;

/* 该类是返回按钮对应的View的点击的监听器 */
class SearchBackClickListener implements View.OnClickListener {
    // 当前类的调用类的引用
    final SearchActivity activity;

    // 构造函数
    SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cancel view closes the activity.
        activity.finish();
    }
}
