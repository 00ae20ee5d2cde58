/*
 * Binds the two views that FeatureDescriptionActivity uses to its public fields. Each view is
 * looked up by id in the given source and cast to the field's type, and reset clears both
 * references.
 */
package com.ellerio.story72h.activity;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ellerio.story72h.R;

public class FeatureDescriptionActivity$$ViewInjector<T extends FeatureDescriptionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mTryCaptureButton = finder.castView(finder.findRequiredView(source, R.id.feature_try_capture_btn, "field 'mTryCaptureButton'"), R.id.feature_try_capture_btn, "field 'mTryCaptureButton'");
    target.mCasualStrollTextView = finder.castView(finder.findRequiredView(source, R.id.feature_casual_stroll_tv, "field 'mCasualStrollTextView'"), R.id.feature_casual_stroll_tv, "field 'mCasualStrollTextView'");
  }

  @Override public void reset(T target) {
    target.mTryCaptureButton = null;
    target.mCasualStrollTextView = null;
  }
}
