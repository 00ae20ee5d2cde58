/*
 * Carries a list of remind-who entries plus an int count. The count is set on its own and is not
 * derived from the list's size.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.RemindWhoBean;

import java.util.List;

public class RemindWhoListEvent {

    private List<RemindWhoBean> remindWhoList;
    private int count;

    public List<RemindWhoBean> getRemindWhoList() {
        return remindWhoList;
    }

    public void setRemindWhoList(List<RemindWhoBean> remindWhoList) {
        this.remindWhoList = remindWhoList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
