/*
 * Binds the photo confirm screen's cropper, OK and back buttons, origin-image container and
 * checkbox to the activity's public fields, and reset sets each of them back to null. Every lookup
 * uses findRequiredView, so a missing view makes injection fail.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PhotoConfirmActivity$$ViewInjector<T extends PhotoConfirmActivity> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427486, "field 'mFreeCropper'");
    target.mFreeCropper = finder.castView(view, 2131427486, "field 'mFreeCropper'");
    view = finder.findRequiredView(source, 2131427487, "field 'mOkImageButton'");
    target.mOkImageButton = finder.castView(view, 2131427487, "field 'mOkImageButton'");
    view = finder.findRequiredView(source, 2131427488, "field 'mBackImageButton'");
    target.mBackImageButton = finder.castView(view, 2131427488, "field 'mBackImageButton'");
    view = finder.findRequiredView(source, 2131427489, "field 'mOriginImageView'");
    // The target field is a plain View, so the found view is assigned without castView.
    target.mOriginImageView = view;
    view = finder.findRequiredView(source, 2131427490, "field 'mOriginImageCheckBox'");
    target.mOriginImageCheckBox = finder.castView(view, 2131427490, "field 'mOriginImageCheckBox'");
  }

  @Override public void reset(T target) {
    target.mFreeCropper = null;
    target.mOkImageButton = null;
    target.mBackImageButton = null;
    target.mOriginImageView = null;
    target.mOriginImageCheckBox = null;
  }
}
