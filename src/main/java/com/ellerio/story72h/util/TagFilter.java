/*
 * Recognises five reserved tag names and builds a filtered list that drops those tags, null tags,
 * and tags whose sort order is null or 1.
 */
package com.ellerio.story72h.util;

import android.text.TextUtils;

import com.ellerio.story72h.database.entity.Tag2;

import java.util.ArrayList;
import java.util.List;

public class TagFilter {

    private static final String TAG_0 = "侃图精选";
    private static final String TAG_1 = "新人报道";
    private static final String TAG_2 = "新人报到";
    private static final String TAG_3 = "侃图新闻";
    private static final String TAG_4 = "编辑精选";

    /**
     * Names are compared after trimming, exactly and with case significant.
     */
    private static final String[] RESERVED_TAGS = new String[]{TAG_0,TAG_1,TAG_2,TAG_3,TAG_4};

    public static boolean isReservedTag(String tagName){
        if (tagName == null) return false;

        String trimmedName = tagName.trim();
        if (TextUtils.isEmpty(trimmedName)) return false;

        for (String reservedTag : RESERVED_TAGS) {
            if (TextUtils.equals(reservedTag,trimmedName))
                return true;
        }
        return false;
    }

    /**
     * Keeps the input order, so a tag with an ordinary name and sort order 2 is kept in its place.
     * A null list throws.
     */
    public static List<Tag2> filterTags(List<Tag2> originTags){
        List<Tag2> filtered = new ArrayList<>();
        for (Tag2 tag : originTags){
            if (tag == null) continue;
            if (isReservedTag(tag.getName()))
                continue;
            if ( tag.getSortOrder() == null || tag.getSortOrder() == 1)
                continue;
            filtered.add(tag);
        }
        return filtered;
    }
}
