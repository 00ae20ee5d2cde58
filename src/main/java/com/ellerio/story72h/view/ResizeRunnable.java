package com.ellerio.story72h.view;

/**
 * Places the tags of a TagGroupView after their widths were capped.
 */
class ResizeRunnable implements Runnable {
    final TagGroupView view;

    ResizeRunnable(TagGroupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.layoutTags();
    }
}
