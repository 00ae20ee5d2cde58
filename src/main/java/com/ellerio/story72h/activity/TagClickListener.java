/*
 * Turns a click on a tag in SelectTagActivity's tag groups into a selection. The name is added to
 * the selected tags and the keyboard is hidden, while empty or null tags are ignored.
 */
package com.ellerio.story72h.activity;

import android.text.TextUtils;

import com.ellerio.story72h.util.KeyboardUtils;
import com.ellerio.story72h.view.OnItemClickListener;

/* 当用户点击的活动的标签对应的Tagview的活动的标签的时候，则还应触发
对应的内容的活动的事件*/
class TagClickListener implements OnItemClickListener {
    // 调用该类的类的引用
    final SelectTagActivity activity;

    // 构造函数
    TagClickListener(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagClicked(int position, String tag) {
        if (!TextUtils.isEmpty(tag)) {
            String tagName = tag;
            // For example, "#travel" becomes "travel"; only the first "#" is removed.
            if (tag.startsWith("#")) {
                tagName = tag.replaceFirst("#", "");
            }
            // 把对应的标签添加到已经选择的标签之中
            activity.addSelectedTag(tagName);
            // 主要是让软件盘隐藏掉
            KeyboardUtils.hideKeyboard(activity);
        }
    }
}
