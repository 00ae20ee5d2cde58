/*
 * Submits the current session's user name through EditDataActivity.submitNickname, reading the
 * name when run rather than when built.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.session.CurrentSession;

class EditDataLoadRunnable implements Runnable {
    final EditDataActivity activity;

    EditDataLoadRunnable(EditDataActivity editDataActivity) {
        activity = editDataActivity;
    }

    public void run() {
        activity.submitNickname(CurrentSession.getInstance().getUserName());
    }
}
