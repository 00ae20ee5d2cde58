/*
 * Editor action listener for SendStoryActivity2 that reports Enter key events as handled, so their
 * default handling is skipped. IME actions that arrive with a null event are not consumed.
 */
package com.ellerio.story72h.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/*该类用于监听用户输入框里面回车同时发生动作的监听*/
class SendEditorActionListener implements TextView.OnEditorActionListener {
    // 当前类的调用类的引用
    final SendStoryActivity2 activity;

    // 构造函数
    SendEditorActionListener(SendStoryActivity2 context) {
        this.activity = context;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 事件的虚拟的键盘按下的键对应为回车键被点击的时候，则相应的事件就被消费掉了
        return (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }
}
