/*
 * Binds the share menu's seven views: inject finds each required view in source by id and stores
 * it on target as a plain View with no cast, and reset sets all seven fields back to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class GetShareWayMenuActivity$$ViewInjector<T extends com.ellerio.story72h.activity.GetShareWayMenuActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing; the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, 2131427467, "field 'mSpaceCancelView'");
    target.mSpaceCancelView = view;
    view = finder.findRequiredView(source, 2131427473, "field 'mCancelView'");
    target.mCancelView = view;
    view = finder.findRequiredView(source, 2131427469, "field 'mWxShareView'");
    target.mWxShareView = view;
    view = finder.findRequiredView(source, 2131427470, "field 'mSnsShareView'");
    target.mSnsShareView = view;
    view = finder.findRequiredView(source, 2131427471, "field 'mQQShareView'");
    target.mQQShareView = view;
    view = finder.findRequiredView(source, 2131427472, "field 'mUrlShareView'");
    target.mUrlShareView = view;
    view = finder.findRequiredView(source, 2131427468, "field 'mControlView'");
    target.mControlView = view;
  }

  @Override public void reset(T target) {
    target.mSpaceCancelView = null;
    target.mCancelView = null;
    target.mWxShareView = null;
    target.mSnsShareView = null;
    target.mQQShareView = null;
    target.mUrlShareView = null;
    target.mControlView = null;
  }
}
