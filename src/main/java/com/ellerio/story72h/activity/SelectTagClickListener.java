/*
 * Handles the back and done buttons of SelectTagActivity. Back finishes the activity without
 * publishing the selected tags, while done behaves according to whether search results are
 * showing.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.R;

/*用户选择标签的页面中对应的点击的事件,其中存在点击返回按钮、
 * 以及点击完成按钮的两个点击事件*/
class SelectTagClickListener implements View.OnClickListener {

    // 调用该类的类的引用
    final SelectTagActivity activity;

    // 构造函数
    SelectTagClickListener(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮事件的处理
            case R.id.ll_back:
                activity.finish();
                break;
            // 完成按钮的事件的处理
            case R.id.tv_add_or_cancel_tag:
                // While search results are showing, a tap only closes the search and clears the
                // input. A tap with the results hidden marks the tags as changed, publishes the
                // selected tags and finishes.
                if (activity.mSearchResultListView.getVisibility() == View.VISIBLE) {
                    // 搜索到标签的ListView表格对应的ListView存在的情况下
                    activity.mSearchResultListView.setVisibility(View.INVISIBLE);
                    // 设置界面的模式为非编辑模式
                    activity.setEditMode(false);
                    activity.mTagInputEditText.setText("");

                } else {
                    activity.tagsChanged = true;
                    // 设置选择的标签作为结果
                    activity.setResultTags();
                    activity.finish();
                }
                break;
        }
    }
}
