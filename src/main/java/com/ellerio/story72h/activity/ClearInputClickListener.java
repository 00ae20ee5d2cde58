/*
 * Click handler for SelectTagActivity's input tag. It collects the typed tags through getInputTags
 * first, then hides the search results list and empties the input field.
 */
package com.ellerio.story72h.activity;

import android.view.View;

/*点击输入的标签时的监听*/
class ClearInputClickListener implements View.OnClickListener {
    // 调用该类的引用
    final SelectTagActivity activity;

    // 构造函数
    ClearInputClickListener(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 获取用户输入的标签的信息
        activity.getInputTags();
        // 在ListView中显示用户的搜索到的信息的列表框准备的隐藏
        activity.mSearchResultListView.setVisibility(View.INVISIBLE);
        // 删除掉mTagInputEditText中输入的标签
        activity.mTagInputEditText.setText("");
    }
}
