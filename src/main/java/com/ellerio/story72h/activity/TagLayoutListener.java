/*
 * One-shot global layout listener for SelectTagActivity. Once layout has measured the views, it
 * lets the activity adjust the input width, then unregisters itself so later layouts do not repeat
 * the adjustment.
 */
package com.ellerio.story72h.activity;

import android.view.ViewTreeObserver;

/*当所有的view加载完毕之后，用户处理完IconTagViewLayout输出完用户的
 * 输入信息对应的标签之后，主要是对该标签视图的宽度进行判断*/
class TagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 调用该类的类的引用
    final SelectTagActivity activity;

    // 构造函数
    TagLayoutListener(SelectTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // IconTagViewLayout标签视图的宽度的调整
        activity.adjustInputWidth();
        // 移除该监听，只执行一次
        activity.mTagInputEditText.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
    }
}
