/*
 * Shows a cover image card whose tap target depends on an integer type passed in the arguments,
 * and CoverClickListener reads type, tagId and tagName from the public fields. The factories write
 * the arguments, onCreate reads them back, and onCreateView loads the cover URL into the image
 * when it is not empty and attaches the click listener. Tag id and tag name are stored and read
 * back only for type 2.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.fragments.base.BaseCardFragment;
import com.ellerio.story72h.util.ImageLoadHelper;

public class TagCoverFragment extends BaseCardFragment {

    /**
     * 1, 2 and 3 each select a destination in CoverClickListener; any other value makes a tap do
     * nothing.
     */
    public int type;
    public String coverUrl;
    /**
     * Stays null for every type other than 2.
     */
    public Long tagId;
    public String tagName;

    ImageView coverView;

    private static final String ARG_TYPE = "type";
    private static final String ARG_TAG_ID = "tagId";
    private static final String ARG_TAG_NAME = "tagName";
    private static final String ARG_COVER_URL = "coverUrl";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        type = bundle.getInt(ARG_TYPE);
        coverUrl = bundle.getString(ARG_COVER_URL);
        // Mirrors newInstance, which writes the tag fields only for type 2.
        if(type == 2) {
            tagId = bundle.getLong(ARG_TAG_ID);
            tagName = bundle.getString(ARG_TAG_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.card_cover, null);
        coverView = (ImageView) root.findViewById(R.id.cover);
        // An empty or null URL leaves the image as the layout defines it.
        if(!TextUtils.isEmpty(coverUrl)){
            ImageLoadHelper.getInstance().displayFullCached(coverUrl, coverView);
        }
        coverView.setOnClickListener(new CoverClickListener(this));
        return root;
    }

    public static TagCoverFragment newInstance(int type, String coverUrl, Long tagId, String tagName) {
        TagCoverFragment f = new TagCoverFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_COVER_URL, coverUrl);
        if(type == 2) {
            // Unboxes tagId, so type 2 needs a non-null tagId or this line throws
            // NullPointerException.
            args.putLong(ARG_TAG_ID, tagId);
            args.putString(ARG_TAG_NAME, tagName);
        }
        f.setArguments(args);
        return f;
    }

    public static TagCoverFragment newInstance(int type, String coverUrl) {
        TagCoverFragment f = new TagCoverFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_COVER_URL, coverUrl);
        f.setArguments(args);
        return f;
    }

}
