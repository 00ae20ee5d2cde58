/*
 * Watches the comment input box. When one existing character is about to be removed or replaced,
 * it asks the activity for a mention start at that spot, and after the edit it deletes from there
 * up to the cursor. Text ending in a newline calls sendGroupMsg.
 */
package com.ellerio.story72h.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentsTextWatcher implements TextWatcher {

    final CommentsActivity activity;
    /**
     * Start index of text to delete after the current edit, or -1 for none.
     */
    int mentionStart;

    CommentsTextWatcher(CommentsActivity activity) {
        this.activity = activity;
        mentionStart = -1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (count == 1) {
            mentionStart = activity.findMentionStart(s.toString(), start);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mentionStart != -1) { // 删除从 mentionStart 到光标之间的文字
            s.replace(mentionStart, activity.mEtTeasing.getSelectionStart(), "");
            // Reset so the next edit does not repeat the deletion.
            mentionStart = -1;
        }
        if (s.length() > 0) {
            String endChar = s.subSequence(s.length() - 1, s.length()).toString();
            // Only the last character is checked, so a newline typed earlier in the text does not
            // send.
            if (endChar.equalsIgnoreCase("\n")) {// 回车键发送评论
                activity.sendGroupMsg();
            }
        }
    }
}
