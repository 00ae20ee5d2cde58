/*
 * Keeps a spam file id only when it is non-null and greater than zero.
 */
package com.ellerio.story72h.socket;

import rx.functions.Func1;

class PositiveFileIdFilter implements Func1<Long, Boolean> {

    final SpamFileIdsFlatMapper owner;

    PositiveFileIdFilter(SpamFileIdsFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Boolean call(Long attrsId) {
        return attrsId != null && attrsId > 0L;
    }
}
