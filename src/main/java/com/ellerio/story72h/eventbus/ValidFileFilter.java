package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

class ValidFileFilter implements rx.c.aa<FileAttribute, Boolean> {
    final HotFileCallback owner;
    ValidFileFilter(HotFileCallback owner) { this.owner = owner; }

    @Override
    public Boolean a(FileAttribute attribute) {
        // The null check must come first. Ids of zero or below are rejected.
        return attribute != null && attribute.file_id > 0;
    }
}
