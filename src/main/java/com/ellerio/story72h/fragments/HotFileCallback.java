/*
 * Handles the hot-file query result for StoryDetailsNoContentFragment. A success with a non-empty
 * list marks the fragment loaded, schedules CooldownResetRunnable to clear that flag, and passes
 * the list to HotFileSaveRunnable on a new thread, which then posts HotFileUiRunnable to redraw.
 * Any other outcome stops the spinner here.
 */
package com.ellerio.story72h.fragments;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryHotFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.MainThreadHandler;

import java.util.List;

class HotFileCallback extends BaseEngine.ResultCallback<QueryHotFileRespBean>
{

    final StoryDetailsNoContentFragment fragment;

    HotFileCallback(StoryDetailsNoContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryHotFileRespBean respBean)
    {
        // Cleared before any branch, so a later request can go out whatever the outcome.
        fragment.requested = false;
        if(resultMsg.state == 1)
        {
            List<FileAttribute> fileAttributes = respBean.resp_data.file_attributes;
            if(fileAttributes != null && fileAttributes.size() > 0)
            {
                // While loaded stays true, RefreshCooldownListener only ends the spinner and sends
                // no request.
                fragment.loaded = true;
                // allow a new request again after 30 minutes
                MainThreadHandler.postDelayed(new CooldownResetRunnable(this), 1800000L);
                (new Thread(new HotFileSaveRunnable(this, fileAttributes))).start();
                return;
            }
        }
        // Nothing to save, so the spinner a swipe started stops here.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
