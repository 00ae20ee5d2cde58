/*
 * Orders comments by their timestamps, oldest first; Long.compare returns 0 for equal timestamps
 * and avoids the overflow that subtracting two longs could hit.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.DiscussInfo;

import java.util.Comparator;

/**
 * Oldest comment first.
 */
class CommentTimeComparator implements Comparator<DiscussInfo> {

    final CommentsActivity activity;

    CommentTimeComparator(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(DiscussInfo lhs, DiscussInfo rhs) {
        return Long.compare(lhs.getComment().timestamp, rhs.getComment().timestamp);
    }
}
