/*
 * Turns taps on a recommended-user row into actions on the owning activity, looking the user up in
 * its recommendedList by position. A tap on the user opens that user's home page. A tap on the
 * follow control asks the activity to follow that user.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.adapter.AddAttentionListener;
import com.ellerio.story72h.bean.RecommendedAttentionBean;

class AddAttentionItemListener implements AddAttentionListener {

    final AddAttentionActivity activity;

    AddAttentionItemListener(AddAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(int position) {
        if (activity.recommendedList.size() > 0) {
            RecommendedAttentionBean bean = activity.recommendedList.get(position);
            UserHomeArgs userHomeArgs = new UserHomeArgs();
            userHomeArgs.userAttribute = bean.getUserAttribute();
            UserHomePageActivity.start(activity, userHomeArgs);
        }
    }

    @Override
    public void onFollowClick(int position, View[] views) {
        if (activity.recommendedList.size() > 0) {

            // Stops here when checkLogin reports false, so no follow request is sent.
            if(!activity.checkLogin()){
                return;
            }

            RecommendedAttentionBean bean = activity.recommendedList.get(position);
            activity.followUser(bean.getUserId(), views);
        }
    }

}
