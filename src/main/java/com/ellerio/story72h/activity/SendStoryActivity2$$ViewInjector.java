/*
 * Binds the views of the story-publishing screen into the fields of its activity and clears them
 * again. inject fills all seven fields and reset sets each of them back to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class SendStoryActivity2$$ViewInjector<T extends SendStoryActivity2> implements Injector<T> {
    /**
     * Each view is looked up by id in source; findRequiredView throws if the layout lacks the id,
     * and the quoted field name is used in that error. castView converts to the field's narrower
     * type, while the two fields declared as plain View are assigned directly.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.capture_send, "field 'mPublishView'");
        target.mPublishView = view;
        view = finder.findRequiredView(source, R.id.preview_img, "field 'mPreviewImageView'");
        target.mPreviewImageView = finder.castView(view, R.id.preview_img, "field 'mPreviewImageView'");
        view = finder.findRequiredView(source, R.id.image_desc, "field 'mDescEditText'");
        target.mDescEditText = finder.castView(view, R.id.image_desc, "field 'mDescEditText'");
        view = finder.findRequiredView(source, R.id.char_count_remain, "field 'mCharCountTextView'");
        target.mCharCountTextView = finder.castView(view, R.id.char_count_remain, "field 'mCharCountTextView'");
        view = finder.findRequiredView(source, R.id.file_life_select, "field 'mFileLifeSelectView'");
        target.mFileLifeSelectView = view;
        view = finder.findRequiredView(source, R.id.file_life_text, "field 'mFileLifeTextView'");
        target.mFileLifeTextView = finder.castView(view, R.id.file_life_text, "field 'mFileLifeTextView'");
        view = finder.findRequiredView(source, R.id.sts_group, "field 'mTagSelectShowGroupView'");
        target.mTagSelectShowGroupView = finder.castView(view, R.id.sts_group, "field 'mTagSelectShowGroupView'");
    }

    /**
     * Nulls every injected field so the target no longer holds references to the old view
     * hierarchy.
     */
    @Override public void reset(T target) {
        target.mPublishView = null;
        target.mPreviewImageView = null;
        target.mDescEditText = null;
        target.mCharCountTextView = null;
        target.mFileLifeSelectView = null;
        target.mFileLifeTextView = null;
        target.mTagSelectShowGroupView = null;
    }
}
