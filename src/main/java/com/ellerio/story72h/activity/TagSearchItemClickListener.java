/*
 * Handles a tap on a search result in SelectTagActivity. The tag name is written into the input
 * and collected as an input tag. Then the results are hidden, edit mode is set and the input is
 * cleared.
 */
package com.ellerio.story72h.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ellerio.story72h.bean.net.Tag;

/* 当用户查询来自标签的搜索框显示出来的标签数据以后，
对应的标签ListView中会显示来自服务器查询的标签数据，以下的事件的监听，
会对点击ListView之后的行为进行处理 */
class TagSearchItemClickListener implements AdapterView.OnItemClickListener {
    // 调用该类的引用
    final SelectTagActivity activity;

    TagSearchItemClickListener(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof Tag) {
            Tag tag = (Tag) item;
            // 设置文字期间不触发搜索
            activity.inputFocusChanged = true;
            // 设置mTagInputEditText输入框为标签的名字
            activity.mTagInputEditText.setText(tag.name);
            // This is reset right after setText because TagInputWatcher runs inside that call. If
            // it stayed true, later typing would never search.
            activity.inputFocusChanged = false;
            // 获取用户输入的标签，然后显示在适合的位置
            activity.getInputTags();
            // 隐藏掉搜索到的信息的ListView
            activity.mSearchResultListView.setVisibility(View.INVISIBLE);
            // 设置界面的模式为编辑模式
            activity.setEditMode(true);
            // 把用户输入框的内容清除
            activity.mTagInputEditText.setText("");
        }
    }
}
