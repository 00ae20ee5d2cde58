/*
 * Turns a tap on a result row's follow button into a follow request through the adapter's
 * fragment. SearchResultAdapter.getView stores the row position as the button's tag, and that
 * position indexes fragment.results. The fragment's insMode then selects followInsUser or
 * followUser.
 */
package com.ellerio.story72h.fragments.search;

import android.view.View;
import android.widget.LinearLayout;

import com.ellerio.story72h.bean.net.UserAttribute;

class FollowButtonClickListener implements View.OnClickListener {

    final SearchResultAdapter adapter;

    FollowButtonClickListener(SearchResultAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof LinearLayout) {
            // 先让按钮不可点击，防止重复点击。
            view.setClickable(false);

            // 获取请求数据所需要的数据
            Object tagObject = ((LinearLayout) view).getTag();
            // If the tag is not an Integer, nothing is requested and the button stays unclickable
            // until getView next binds that row as not yet followed.
            if (tagObject instanceof Integer) {
                int pos = (Integer) tagObject;
                UserAttribute attribute = adapter.fragment.results.get(pos);
                if(attribute != null) {
                    if (adapter.fragment.insMode) {
                        //关注in用户
                        adapter.fragment.followInsUser(attribute);
                    } else {
                        // 关注普通用户。
                        adapter.fragment.followUser(attribute);
                    }
                }
            }

        }
    }
}
