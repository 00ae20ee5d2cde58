package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.List;

/**
 * Builds an rx.c_2 of file ids from one attribute list, with each id taken by FileIdMapper.
 */
class FileAttributeListMapper implements rx.c.aa<List<FileAttribute>, rx.c_2<Long>> {

    final HotFileCallback owner;
    FileAttributeListMapper(HotFileCallback owner) { this.owner = owner; }

    @Override
    public rx.c_2<Long> a(List<FileAttribute> attributes) {
        return rx.c_2.b(attributes)
                .p(new FileIdMapper(this));
    }
}
