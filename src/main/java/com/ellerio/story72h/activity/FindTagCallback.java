/*
 * Handles the result of a tag search for SelectTagActivity. It clears the searching flag, records
 * the searched keyword for highlighting, and on success replaces the search adapter's tags. It
 * then starts a search for any keyword typed while this one was in flight. TagInputWatcher stores
 * such keywords in unusedTagKeyword, so only the latest pending keyword is replayed.
 */
package com.ellerio.story72h.activity;

import android.text.TextUtils;

import com.ellerio.story72h.bean.net.resp.FindTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

// 该类为@selectTagActivity的内部类，标签的API的方法的回调方法的处理类(对应的查询的请求标签的API的方法)
class FindTagCallback extends BaseEngine.ResultCallback<FindTagRespBean> {
    // 调用该类的引用
    final SelectTagActivity activity;

    /*构造函数，存在两个的变量：SelectTagActivity引用变量，
    以及查询的标签名keyword的内容*/
    FindTagCallback(SelectTagActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    /* 该变量表示查询的标签名信息*/
    final String keyword;

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, FindTagRespBean resp) {
        activity.searching = false;
        // TagSearchAdapter highlights unusedTagName in each result row, so it must hold the
        // keyword of the request whose results are shown.
        activity.unusedTagName = keyword;
        if (activity.isAlive()) {
            if (resultMsg.state == 1) {
                // 用户标签发生变化之后，需要对新的标签重新进行适配器的初始化
                activity.searchResultAdapter.tags.clear();
                activity.searchResultAdapter.tags.addAll(resp.resp_data.tag_list);
                activity.searchResultAdapter.notifyDataSetChanged();

            }
            // Clearing unusedTagKeyword right after starting its search means each queued keyword
            // is replayed once.
            if (!TextUtils.isEmpty(activity.unusedTagKeyword)) {
                activity.searchTag(activity.unusedTagKeyword);
                activity.unusedTagKeyword = null;
            }
        }
    }
}
