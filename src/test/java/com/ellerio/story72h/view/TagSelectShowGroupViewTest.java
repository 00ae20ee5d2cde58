/*
 * Checks that a second setTagList call replaces the first list, both in getTagList and in the
 * number of child views.
 */
package com.ellerio.story72h.view;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagSelectShowGroupViewTest {

    @Test
    public void setTagListReplacesTheShownTags() {
        TagSelectShowGroupView view = new TagSelectShowGroupView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setTagList(Arrays.asList("travel", "food"));
        view.setTagList(Arrays.asList("sea"));
        assertEquals(Arrays.asList("sea"), view.getTagList());
        // One child per tag: the two views from the first list are gone.
        assertEquals(1, view.getChildCount());
    }
}
