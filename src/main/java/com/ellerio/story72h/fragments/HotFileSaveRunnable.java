/*
 * Runs on HotFileCallback's new thread: it hands the file list to onFilesLoaded off the main
 * thread, then posts HotFileUiRunnable so the views update afterwards.
 */
package com.ellerio.story72h.fragments;

import com.ellerio.story72h.util.MainThreadHandler;

import java.util.List;

class HotFileSaveRunnable
    implements Runnable
{

    final HotFileCallback callback;
    final List fileAttributes;

    HotFileSaveRunnable(HotFileCallback callback, List list)
    {
        this.callback = callback;
        fileAttributes = list;
    }

    @Override
    public void run()
    {
        callback.fragment.onFilesLoaded(fileAttributes);
        MainThreadHandler.post(new HotFileUiRunnable(this));
    }
}
