/*
 * Drives SelectTagActivity's tag search from the input field. Each edit trims the text and mirrors
 * it in the add-tag label. Empty text hides the results and leaves edit mode; otherwise the
 * results are shown and a search starts. If a search is already in flight, the keyword waits in
 * unusedTagKeyword, which FindTagCallback replays when the current search returns.
 */
package com.ellerio.story72h.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/*该类用户按下键盘之后，
获取用户输入的内容已达到在中间的TagLayoutView中显示用户的输入信息对应的标签的情况*/
class TagInputWatcher implements TextWatcher {
    // 调用该类的类的引用
    final SelectTagActivity activity;

    // 构造函数
    TagInputWatcher(SelectTagActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        // 用户输入的时候，同时中间的IconTagViewLayout中进行输入对应的标签
        activity.mAddTagTextView.setText(keyword);
        if (keyword.length() == 0) {
            // 把搜索到的标签的列表对应的ListView隐藏
            activity.mSearchResultListView.setVisibility(View.INVISIBLE);
            // 设置界面的模式为非编辑模式
            activity.setEditMode(false);
        } else {
            // 把搜索到的标签的列表对应的ListView显示出来
            activity.mSearchResultListView.setVisibility(View.VISIBLE);
            if (activity.mBackButton.getVisibility() == View.VISIBLE) {
                // 设置界面的模式为编辑模式
                activity.setEditMode(true);
            }
            // TagSearchItemClickListener sets inputFocusChanged around its own setText, so filling
            // in a picked tag does not start a search.
            if (!activity.inputFocusChanged) {
                if (activity.searching) {
                    // 正在搜索的情况下，先把用户输入的信息保存到activity.unusedTagKeyword
                    activity.unusedTagKeyword = keyword;
                } else {
                    // 搜索keyword对应的标签
                    activity.searchTag(keyword);
                }
            }
        }
    }
}
