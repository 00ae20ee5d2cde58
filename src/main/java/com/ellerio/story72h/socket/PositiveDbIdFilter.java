/*
 * Keeps a Story id only when it is non-null and greater than zero.
 */
package com.ellerio.story72h.socket;

import rx.functions.Func1;

class PositiveDbIdFilter implements Func1<Long, Boolean> {
    final DbFileQueryFlatMapper owner;

    PositiveDbIdFilter(DbFileQueryFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Boolean call(Long id1) {
        return id1 != null && id1 > 0L;
    }
}
