/*
 * Keeps only non-null file attributes whose file_id is positive; for example, an attribute with id
 * 0 is dropped.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class ValidFileFilter implements rx.functions.Func1<FileAttribute, Boolean> {
    final HotFileCallback owner;
    ValidFileFilter(HotFileCallback owner) { this.owner = owner; }

    @Override
    public Boolean call(FileAttribute attribute) {
        return attribute != null && attribute.file_id > 0;
    }
}
