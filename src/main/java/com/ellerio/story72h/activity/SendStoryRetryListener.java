/*
 * Forwards clicks on the add-tag button in SendStoryActivity2 to the activity's pickTags method.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.view.OnAddTagButtonClickListener;

/*该类为SendStoryActivity2中添加标签按钮的回调*/
class SendStoryRetryListener implements OnAddTagButtonClickListener {
    // @SendStoryActivity2的引用
    final SendStoryActivity2 activity;

    // 构造函数
    SendStoryRetryListener(SendStoryActivity2 context) {
        this.activity = context;
    }

    @Override
    public void onAddTagButtonClick() {
        // 交给activity处理
        activity.pickTags();
    }
}
