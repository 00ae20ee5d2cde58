/*
 * Receives a page of popular files for the detail list and passes non-empty results to
 * appendFiles. refresh tells appendFiles whether this is a pull-to-refresh or a next page. Empty
 * or failed replies add nothing, and fetchInBackground is called on every outcome.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryHotFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

class PopularChoiceListQueryCallback extends ResultCallback<QueryHotFileRespBean> {

    final PopularChoiceListActivity activity;
    final boolean refresh;


    PopularChoiceListQueryCallback(PopularChoiceListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }


    @Override
    public void onResult(ResultMsg msg, QueryHotFileRespBean respBean) {

        if (msg.state == 1) {

            List<FileAttribute> fileAttrs = respBean.resp_data.file_attributes;

            if (fileAttrs != null && fileAttrs.size() > 0) {
                activity.appendFiles(fileAttrs, refresh);
            }

        }

        activity.fetchInBackground();

    }

}
