/*
 * Orders RemindWhoBean entries alphabetically by pinyin name, ignoring case by upper-casing both
 * sides; for example, "li" sorts before "Wang".
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.RemindWhoBean;

import java.util.Comparator;

class PinYinComparator implements Comparator {
    final RemindWhoActivity activity;

    PinYinComparator(RemindWhoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be RemindWhoBean instances, or the casts throw ClassCastException.
        return comparePinYin((RemindWhoBean) lhs, (RemindWhoBean) rhs);
    }

    // 拼音排序的方法
    public int comparePinYin(RemindWhoBean lhs, RemindWhoBean rhs) {
        return lhs.getNamePinYin().toUpperCase().compareTo(rhs.getNamePinYin().toUpperCase());
    }
}
