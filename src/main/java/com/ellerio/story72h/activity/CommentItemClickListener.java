/*
 * Handles a choice from a comment's option list: position 0 opens the commenter's home page, 1
 * opens a private chat with them, 2 starts a reply, and any other position does nothing. Replying
 * focuses the input box, inserts a mention, then schedules ShowKeyboardTask2 on the activity's
 * timer, which shows the keyboard and later posts the activity's task.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

/**
 * 评论列表的单个评论的点击回调
 */
class CommentItemClickListener implements ListPickDialogListener {

    final CommentsActivity activity;
    final UserAttribute attribute;
    final Comment comment;

    CommentItemClickListener(CommentsActivity activity, UserAttribute attribute, Comment comment) {
        this.activity = activity;
        this.attribute = attribute;
        this.comment = comment;
    }

    @Override
    public void onOptionSelected(int position) {

        switch (position) {

            // 进入评论人的个人主页
            case 0: {
                UserHomeArgs args = new UserHomeArgs();
                args.userAttribute = attribute;
                UserHomePageActivity.start(activity, args);
                break;
            }

            // 打开私聊页面
            case 1: {
                PrivateMessageActivity.start(activity, attribute.icon, attribute.nickname, attribute.user_id);
                break;
            }

            // 回复该评论
            case 2: {
                // 强制获取焦点
                activity.mEtTeasing.setFocusable(true);
                activity.mEtTeasing.setFocusableInTouchMode(true);
                // In touch mode requestFocus only succeeds when the view is focusable in touch
                // mode, so both flags are set just before it.
                activity.mEtTeasing.requestFocus();
                // 插入提及
                activity.insertMention(comment);

                // 50毫秒之后唤起键盘
                // 这个TimerTask是在Timer的线程中执行的，实际上是在子线程中
                activity.timer.schedule(new ShowKeyboardTask2(this), 50);
                break;
            }

            default:
                break;
        }
    }
}
