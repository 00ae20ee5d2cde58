package com.ellerio.story72h.socket;

import rx.c.aa;

/**
 * Drops null, zero and negative ids.
 */
class PositiveFileIdFilter implements aa<Long, Boolean> {

    final SpamFileIdsFlatMapper owner;

    PositiveFileIdFilter(SpamFileIdsFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Boolean a(Long attrsId) {
        return attrsId != null && attrsId > 0L;
    }
}
