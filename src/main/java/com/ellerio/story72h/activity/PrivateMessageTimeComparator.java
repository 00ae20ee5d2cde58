/*
 * Orders chat items by timestamp, oldest first.
 */
package com.ellerio.story72h.activity;

import java.util.Comparator;

/*
     * 消息列表的排序
     */
class PrivateMessageTimeComparator implements Comparator {
    final PrivateMessageActivity activity;

    PrivateMessageTimeComparator(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByTimestamp((PrivateMessageItem) obj1, (PrivateMessageItem) obj2);
    }

    public int compareByTimestamp(PrivateMessageItem item1, PrivateMessageItem item2) {
        // Boxing to Long avoids the overflow that subtraction could cause. Equal timestamps
        // compare as 0, so their relative order depends on the sort used.
        return Long.valueOf(item1.getTimestamp()).compareTo(Long.valueOf(item2.getTimestamp()));
    }
}
