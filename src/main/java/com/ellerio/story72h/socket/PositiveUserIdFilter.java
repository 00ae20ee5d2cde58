package com.ellerio.story72h.socket;

import rx.c.aa;

/**
 * Drops null, zero and negative user ids.
 */
class PositiveUserIdFilter implements aa<Long, Boolean> {

    final SpamUserIdsFlatMapper owner;

    PositiveUserIdFilter(SpamUserIdsFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Boolean a(Long userId) {
        return userId != null && userId > 0L;
    }
}
