/*
 * Binds eleven views of a SelectTagActivity to its fields after its layout is set, and clears the
 * same fields later. inject looks up each view by its resource id in the given source and casts it
 * to the field's declared type. reset mirrors inject field for field, so a field added to one
 * method must be added to the other.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class SelectTagActivity$$ViewInjector<T extends SelectTagActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required: ButterKnife's findRequiredView throws if the id is not found in the
     * source, and the quoted field description goes into that error. A layout missing any of these
     * views therefore stops injection at that field.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        target.mTagInputEditText = finder.castView((View) finder.findRequiredView(source, 2131427522, "field 'mTagInputEditText'"), 2131427522, "field 'mTagInputEditText'");
        target.mAddOrCancelTagTextView = finder.castView((View) finder.findRequiredView(source, 2131427523, "field 'mAddOrCancelTagTextView'"), 2131427523, "field 'mAddOrCancelTagTextView'");
        target.mMyTagGroupView = finder.castView((View) finder.findRequiredView(source, 2131427528, "field 'mMyTagGroupView'"), 2131427528, "field 'mMyTagGroupView'");
        target.mHotTagGroupView = finder.castView((View) finder.findRequiredView(source, 2131427529, "field 'mHotTagGroupView'"), 2131427529, "field 'mHotTagGroupView'");
        target.mLayoutGroupViewSelectTag = finder.castView((View) finder.findRequiredView(source, 2131427524, "field 'mLayoutGroupViewSelectTag'"), 2131427524, "field 'mLayoutGroupViewSelectTag'");
        target.mLayoutGroupViewMyTag = finder.castView((View) finder.findRequiredView(source, 2131427527, "field 'mLayoutGroupViewMyTag'"), 2131427527, "field 'mLayoutGroupViewMyTag'");
        target.mSelectTagGroupView = finder.castView((View) finder.findRequiredView(source, 2131427526, "field 'mSelectTagGroupView'"), 2131427526, "field 'mSelectTagGroupView'");
        target.mSelectTag = finder.castView((View) finder.findRequiredView(source, 2131427525, "field 'mSelectTag'"), 2131427525, "field 'mSelectTag'");
        target.mSearchResultListView = finder.castView((View) finder.findRequiredView(source, 2131427530, "field 'mSearchResultListView'"), 2131427530, "field 'mSearchResultListView'");
        target.mBackButton = finder.castView((View) finder.findRequiredView(source, 2131427521, "field 'mBackButton'"), 2131427521, "field 'mBackButton'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, 2131427510, "field 'toolbar'"), 2131427510, "field 'toolbar'");
    }

    /**
     * Nulls every field that inject assigned, so the activity no longer refers to the views it was
     * bound to.
     */
    @Override public void reset(T target) {
        target.mTagInputEditText = null;
        target.mAddOrCancelTagTextView = null;
        target.mMyTagGroupView = null;
        target.mHotTagGroupView = null;
        target.mLayoutGroupViewSelectTag = null;
        target.mLayoutGroupViewMyTag = null;
        target.mSelectTagGroupView = null;
        target.mSelectTag = null;
        target.mSearchResultListView = null;
        target.mBackButton = null;
        target.toolbar = null;
    }
}
