/*
 * Handles the reply to a user search started by UserSearchResultFragment, passing the user list to
 * showResults together with the query it was made for.
 */
package com.ellerio.story72h.fragments.search;

import android.text.TextUtils;
import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.FindUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

class UserSearchCallback extends BaseEngine.ResultCallback<FindUserRespBean>
{
    final UserSearchResultFragment fragment;
    final String query;


    UserSearchCallback(UserSearchResultFragment fragment, String query)
    {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, FindUserRespBean resultObj)
    {
        // Ignores the reply unless the fragment is still available and its current query equals
        // this request's query, so stale replies are dropped.
        if (fragment.isAvailable() && TextUtils.equals(fragment.query, query))
        {
            // Only state 1 shows the returned users; any other state shows a failure toast and
            // switches to the no-result view, leaving previous results and selections unchanged.
            if (resultMsg.state == 1)
            {
                fragment.showResults(resultObj.resp_data.user_attributes, query);
            }
            else
            {
                Toast.makeText(fragment.getActivity(), "搜索失败", Toast.LENGTH_SHORT).show();
                fragment.showResults(null, query);
            }
        }
    }
}
