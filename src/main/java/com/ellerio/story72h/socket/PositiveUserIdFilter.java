/*
 * Keeps a spam user id only when it is non-null and greater than zero.
 */
package com.ellerio.story72h.socket;

import rx.functions.Func1;

class PositiveUserIdFilter implements Func1<Long, Boolean> {

    final SpamUserIdsFlatMapper owner;

    PositiveUserIdFilter(SpamUserIdsFlatMapper o) {
        this.owner = o;
    }

    @Override
    public Boolean call(Long userId) {
        return userId != null && userId > 0L;
    }
}
