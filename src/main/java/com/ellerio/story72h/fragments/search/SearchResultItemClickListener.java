/*
 * Opens the user home page for a tapped search result, then finishes the hosting activity. The
 * item comes from the list's adapter and is ignored unless it is a UserAttribute. The fragment's
 * insMode flag is passed as args.insMode 1 or 0.
 */
package com.ellerio.story72h.fragments.search;

import android.view.View;
import android.widget.AdapterView;

import com.ellerio.story72h.activity.UserHomeArgs;
import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.bean.net.UserAttribute;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final UserSearchResultFragment fragment;

    SearchResultItemClickListener(UserSearchResultFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long itemId) {
        Object item = adapterView.getAdapter().getItem(pos);
        if(item instanceof UserAttribute){
            UserAttribute att = (UserAttribute) item;
            UserHomeArgs args = new UserHomeArgs();
            args.userAttribute = att;
            if(fragment.insMode){
                args.insMode = 1;
                UserHomePageActivity.start(fragment.getActivity(), args);
            } else {
                args.insMode = 0;
                UserHomePageActivity.start(fragment.getActivity(), args);
            }
            // The search activity is finished after the home page starts, so going back from the
            // home page does not return to it.
            fragment.getActivity().finish();
        }
    }
}
