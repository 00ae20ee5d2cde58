/*
 * Opens a screen when a TagCoverFragment's cover image is tapped, chosen by the fragment's type: 1
 * opens PopularChoiceActivity, 2 opens the tag detail screen for that fragment's tag, and 3 opens
 * FreshActivity.
 */
package com.ellerio.story72h.fragments;

import android.content.Intent;
import android.view.View;

import com.ellerio.story72h.activity.FreshActivity;
import com.ellerio.story72h.activity.PopularChoiceActivity;
import com.ellerio.story72h.activity.TagDetailActivity2;
import com.ellerio.story72h.activity.TagDetailParams;

class CoverClickListener
    implements android.view.View.OnClickListener
{

    final TagCoverFragment fragment;

    CoverClickListener(TagCoverFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        TagDetailParams params;
        switch(fragment.type)
        {
        case 1:
            fragment.startActivity(new Intent(fragment.getActivity(), PopularChoiceActivity.class));
            break;

        case 2:
            // Type 2 is the only case that carries data, and TagCoverFragment.onCreate fills tagId
            // and tagName only for this type.
            params = new TagDetailParams();
            params.tagId = fragment.tagId;
            params.tagName = fragment.tagName;
            TagDetailActivity2.start(fragment.getActivity(), params);
            break;

        case 3:
            fragment.startActivity(new Intent(fragment.getActivity(), FreshActivity.class));
            break;

        // Any other type makes the tap do nothing.
        default:
            break;
        }
    }
}
