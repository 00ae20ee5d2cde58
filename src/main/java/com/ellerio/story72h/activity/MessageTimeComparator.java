/*
 * Sorts message items by getFileSize in descending order, so the largest value comes first.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.eventbus.FileTransferInfo;

import java.util.Comparator;

class MessageTimeComparator implements Comparator {

    final MessageListActivity activity;

    MessageTimeComparator(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByTime((FileTransferInfo) lhs, (FileTransferInfo) rhs);
    }

    public int compareByTime(FileTransferInfo lhs, FileTransferInfo rhs) {
        // Swapping the operands reverses the natural order; for example, values 5 and 9 put 9
        // first.
        return rhs.getFileSize().compareTo(lhs.getFileSize());
    }

}
