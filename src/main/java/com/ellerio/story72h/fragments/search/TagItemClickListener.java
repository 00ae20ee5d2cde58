/*
 * Opens the tapped tag from the search result list and then finishes the search activity. In ins
 * mode only the tag name goes to TagGridInsActivity; otherwise the tag id and name go to
 * TagDetailActivity2 through TagDetailParams.
 */
package com.ellerio.story72h.fragments.search;

import android.view.View;
import android.widget.AdapterView;

import com.ellerio.story72h.activity.TagDetailActivity2;
import com.ellerio.story72h.activity.TagDetailParams;
import com.ellerio.story72h.activity.TagGridInsActivity;
import com.ellerio.story72h.bean.net.Tag;

class TagItemClickListener implements AdapterView.OnItemClickListener
{
    final TagSearchResultFragment fragment;

    TagItemClickListener(TagSearchResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Rows whose item is not a Tag are ignored, and the activity is not finished for them
        // either.
        if (parent.getAdapter().getItem(position) instanceof Tag)
        {
            Tag tag = (Tag) parent.getAdapter().getItem(position);
            if (fragment.insMode)
            {
                TagGridInsActivity.start(fragment.getActivity(), tag.name);
            }
            else
            {
                TagDetailParams params = new TagDetailParams();
                params.tagId = tag.tag_id;
                params.tagName = tag.name;
                TagDetailActivity2.start(fragment.getActivity(), params);
            }
            // Finishes the fragment's activity after starting the new one, so going back from the
            // tag page does not return to it.
            fragment.getActivity().finish();
        }
    }
}
