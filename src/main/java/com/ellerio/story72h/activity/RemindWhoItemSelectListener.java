/*
 * Toggles a contact's selection when its row is tapped. It keeps the contact list flag, the
 * selected-user list, the row icon and the count on the confirm button in step.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.R;
import com.ellerio.story72h.adapter.RemindWhoItemClickListener;
import com.ellerio.story72h.bean.RemindWhoBean;

import java.util.ArrayList;

class RemindWhoItemSelectListener implements RemindWhoItemClickListener {
    final RemindWhoActivity activity;

    RemindWhoItemSelectListener(RemindWhoActivity remindWhoActivity) {
        this.activity = remindWhoActivity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The selected list is created on first use, so the activity may leave it null.
        if (this.activity.selectedUsers == null) {
            this.activity.selectedUsers = new ArrayList();
        }
        // Negative positions are ignored; larger ones are not checked and must lie inside
        // contacts.
        if (position >= 0) {
            RemindWhoBean bean = (RemindWhoBean) this.activity.contacts.get(position);
            // The bean's own flag decides the direction. The contains checks keep the list free of
            // duplicates and stop removal of a missing entry.
            if (!bean.isSelected()) {
                if (!this.activity.selectedUsers.contains(bean)) {
                    this.activity.selectedUsers.add(bean);
                }
                bean.setIsSelected(true);
                view.setBackgroundResource(R.drawable.icon_selected);
                // The count changes on every toggle, apart from the list: select three contacts
                // and deselect one, and the button reads the label followed by 2.
                this.activity.selectedCount++;
            } else {
                if (this.activity.selectedUsers.contains(bean)) {
                    this.activity.selectedUsers.remove(bean);
                }
                bean.setIsSelected(false);
                view.setBackgroundResource(R.drawable.icon_unselect);
                this.activity.selectedCount--;
            }
            this.activity.mSureButton.setText("确定 " + this.activity.selectedCount);
        }
    }
}
