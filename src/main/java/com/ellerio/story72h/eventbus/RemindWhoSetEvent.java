/*
 * Carries a set of remind-who entries, so duplicates collapse according to the element type's
 * equals and hashCode.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.RemindWhoBean;

import java.util.Set;

public class RemindWhoSetEvent {

    private Set<RemindWhoBean> remindWhoSet;

    public Set<RemindWhoBean> getRemindWhoSet() {
        return remindWhoSet;
    }

    public void setRemindWhoSet(Set<RemindWhoBean> remindWhoSet) {
        this.remindWhoSet = remindWhoSet;
    }
}
