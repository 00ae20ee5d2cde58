/*
 * Handles a delete tap on a selected tag in SelectTagActivity. A valid position removes that tag
 * and unselects it in the tag groups. After that, the counter label is refreshed, the keyboard is
 * hidden, and the selected-tags row is hidden once no tags remain.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.util.KeyboardUtils;
import com.ellerio.story72h.view.OnDeleteTagClickListener;

class TagRemovedListener implements OnDeleteTagClickListener {
    // 调用该类的引用
    final SelectTagActivity activity;

    // 构造函数
    TagRemovedListener(SelectTagActivity activity) {
        this.activity = activity;
    }

    /*当IconTagViewLayout中的某个对应的标签发生删除的动作的时候，就需要调用
     * 以下方法*/
    @Override
    public void onDeleteTag(int position) {
        if (position >= 0 && position < activity.selectedTags.size()) {
            String tagName = activity.selectedTags.remove(position);
            // 在所有的标签的视图中把对应的TextView恢复初始的状态
            activity.setTagSelected(tagName, false);
        }
        // This runs for out-of-range positions too. For example, deleting one of 3 tags shows
        // 2/10.
        activity.mSelectTag.setText("已选标签 (" + activity.selectedTags.size() + "/10)");
        // 主要是让软件盘隐藏掉
        KeyboardUtils.hideKeyboard(activity);
        // 当selectedTags中的数量为0的时候，对应的mLayoutGroupViewSelectTag（IconTagViewLayout）
        // 当做一个隐藏处理
        if (activity.selectedTags.size() == 0) {
            activity.mLayoutGroupViewSelectTag.setVisibility(View.GONE);
        }
    }
}
