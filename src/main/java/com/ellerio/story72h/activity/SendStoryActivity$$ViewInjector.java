/*
 * Binds the views of SendStoryActivity's layout to its public view fields and clears them again.
 * inject looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on the target. reset sets the same thirteen fields back to null. The activity's
 * ButterKnife.inject(this) call runs after setContentView, so the ids can be found when inject
 * runs.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ellerio.story72h.R;

public class SendStoryActivity$$ViewInjector<T extends com.ellerio.story72h.activity.SendStoryActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, and the quoted field description is what the Finder reports if an id
   * is missing from source. A layout without one of these ids therefore fails here instead of
   * leaving a field null. The single local view variable is reused for each lookup.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_root, "field 'mActivityRootScrollView'");
    target.mActivityRootScrollView = finder.castView(view, R.id.sv_root, "field 'mActivityRootScrollView'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mContentView'");
    // mContentView is typed as plain View, so the found view is stored without castView.
    target.mContentView = view;
    view = finder.findRequiredView(source, R.id.save_life, "field 'mSaveLifeViewGroup'");
    target.mSaveLifeViewGroup = finder.castView(view, R.id.save_life, "field 'mSaveLifeViewGroup'");
    view = finder.findRequiredView(source, R.id.ic_save_option, "field 'mClockImageView'");
    target.mClockImageView = finder.castView(view, R.id.ic_save_option, "field 'mClockImageView'");
    view = finder.findRequiredView(source, R.id.save_72h, "field 'mSave72hTextView'");
    target.mSave72hTextView = finder.castView(view, R.id.save_72h, "field 'mSave72hTextView'");
    view = finder.findRequiredView(source, R.id.save_30d, "field 'mSave30dTextView'");
    target.mSave30dTextView = finder.castView(view, R.id.save_30d, "field 'mSave30dTextView'");
    view = finder.findRequiredView(source, R.id.save_forever, "field 'mSaveForeverTextView'");
    target.mSaveForeverTextView = finder.castView(view, R.id.save_forever, "field 'mSaveForeverTextView'");
    view = finder.findRequiredView(source, R.id.fl_Previews, "field 'mPreviewViewGroup'");
    target.mPreviewViewGroup = finder.castView(view, R.id.fl_Previews, "field 'mPreviewViewGroup'");
    view = finder.findRequiredView(source, R.id.et_DescriptionEditText, "field 'mDescriptionEditText'");
    target.mDescriptionEditText = finder.castView(view, R.id.et_DescriptionEditText, "field 'mDescriptionEditText'");
    view = finder.findRequiredView(source, R.id.tv_char_count, "field 'mCharCountTextView'");
    target.mCharCountTextView = finder.castView(view, R.id.tv_char_count, "field 'mCharCountTextView'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'mBackImageButton'");
    target.mBackImageButton = finder.castView(view, R.id.title_back, "field 'mBackImageButton'");
    view = finder.findRequiredView(source, R.id.title_send, "field 'mSendButton'");
    target.mSendButton = finder.castView(view, R.id.title_send, "field 'mSendButton'");
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'mPreviewCropPhotoView'");
    target.mPreviewCropPhotoView = finder.castView(view, R.id.iv_preview, "field 'mPreviewCropPhotoView'");
  }

  /**
   * Nulls exactly the thirteen fields that inject assigned, so the target no longer holds
   * references to those views.
   */
  @Override public void reset(T target) {
    target.mActivityRootScrollView = null;
    target.mContentView = null;
    target.mSaveLifeViewGroup = null;
    target.mClockImageView = null;
    target.mSave72hTextView = null;
    target.mSave30dTextView = null;
    target.mSaveForeverTextView = null;
    target.mPreviewViewGroup = null;
    target.mDescriptionEditText = null;
    target.mCharCountTextView = null;
    target.mBackImageButton = null;
    target.mSendButton = null;
    target.mPreviewCropPhotoView = null;
  }
}
