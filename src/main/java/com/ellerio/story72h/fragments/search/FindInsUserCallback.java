/*
 * Handles the server reply to a user search started for one keyword and passes the outcome to the
 * owning UserSearchResultFragment. A reply is dropped when the fragment is no longer alive, or
 * when the fragment's current query no longer equals the keyword captured at construction, so a
 * slow reply for an older query cannot replace newer results.
 */
package com.ellerio.story72h.fragments.search;

import android.text.TextUtils;
import android.widget.Toast;

import com.ellerio.story72h.bean.net.resp.FindInsUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class FindInsUserCallback extends ResultCallback<FindInsUserRespBean> {

    final UserSearchResultFragment fragment;
    final String keyword;

    FindInsUserCallback(UserSearchResultFragment fragment, String keyword){
        this.fragment = fragment;
        this.keyword = keyword;
    }


    @Override
    public void onResult(ResultMsg returnMsg, FindInsUserRespBean response) {
        // 没有活动了，没必要做后续处理了
        if(!fragment.isAlive()) {
            return;
        }

        // 说明搜索条件已经变了，结果无效
        if(!TextUtils.equals(fragment.query, keyword)){
            return;
        }

        // 处理服务器返回结果，1 表示成功
        if (returnMsg.state == 1) {
            // 取出服务器返回的搜索结果，并展示。
            FindInsUserRespBean.RespData respData = (FindInsUserRespBean.RespData) response.resp_data;
            fragment.showResults(respData.user_attributes, keyword);
        } else {
            Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
            // On failure showResults still runs with null, so the fragment gets an outcome for
            // this keyword either way.
            fragment.showResults(null, keyword);
        }
    }
}
