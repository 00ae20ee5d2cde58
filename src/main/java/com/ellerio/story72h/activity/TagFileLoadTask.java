/*
 * Runs handleTagFiles with the received list and the fromTop flag. It then posts
 * TagFileRefreshTask so the views are updated only after the groups have changed.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.MainThreadHandler;

import java.util.List;

class TagFileLoadTask implements Runnable {
    final TagFileCallback callback;
    final List tagFiles;

    TagFileLoadTask(TagFileCallback callback, List tagFiles) {
        this.callback = callback;
        this.tagFiles = tagFiles;
    }

    @Override
    public void run() {
        callback.activity.handleTagFiles(tagFiles, callback.fromTop);
        MainThreadHandler.post(new TagFileRefreshTask(this));
    }
}
