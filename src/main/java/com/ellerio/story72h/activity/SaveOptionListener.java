/*
 * Maps the index chosen in SendStoryActivity2's save-duration dialog to a SaveDuration, stores it
 * as the activity's pendingFileLife and displays it.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.view.dialog.ListPickDialogListener;

/*在发送主界面，当用户点击的时候会出现一个选择菜单选择对应的选项，
 * 该类就是对选择的菜单对应的选项进行处理*/
class SaveOptionListener implements ListPickDialogListener {
    // 调用类的引用
    final SendStoryActivity2 activity;

    // 构造函数
    SaveOptionListener(SendStoryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int which) {
        // The case numbers must match the order of options in the dialog list; reordering that
        // list would store the wrong duration.
        switch (which) {
            case 0:
                // 0代表永久存储
                activity.pendingFileLife = SaveDuration.saveForever;
                activity.showFileLife(activity.pendingFileLife);
                break;
            case 1:
                // 1代表存储30天
                activity.pendingFileLife = SaveDuration.save30d;
                activity.showFileLife(activity.pendingFileLife);
                break;
            case 2:
                // 2代表存储72小时
                activity.pendingFileLife = SaveDuration.save72h;
                activity.showFileLife(activity.pendingFileLife);
                break;
            // Any other index leaves both pendingFileLife and the display unchanged.
            default:
                break;
        }

    }
}
