package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.List;

/**
 * Builds an rx.Observable of file ids from one attribute list, with each id taken by FileIdMapper.
 */
class FileAttributeListMapper implements rx.functions.Func1<List<FileAttribute>, rx.Observable<Long>> {

    final HotFileCallback owner;
    FileAttributeListMapper(HotFileCallback owner) { this.owner = owner; }

    @Override
    public rx.Observable<Long> call(List<FileAttribute> attributes) {
        return rx.Observable.from(attributes)
                .map(new FileIdMapper(this));
    }
}
