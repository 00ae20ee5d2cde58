package com.ellerio.story72h.socket;

import rx.c.aa;

/**
 * Drops null, zero and negative story ids.
 */
class PositiveDbIdFilter implements aa<Long, Boolean> {
    final DbFileQueryFlatMapper owner;

    PositiveDbIdFilter(DbFileQueryFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Boolean a(Long id1) {
        return id1 != null && id1 > 0L;
    }
}
