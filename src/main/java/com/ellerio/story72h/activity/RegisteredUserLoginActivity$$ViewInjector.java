/*
 * Binds three required views of a RegisteredUserLoginActivity to its email, password and OK button
 * fields, and clears them again. inject looks each view up by numeric id in the source and casts
 * it to the field's type. reset sets the same three fields to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class RegisteredUserLoginActivity$$ViewInjector<T extends RegisteredUserLoginActivity> implements ButterKnife.Injector<T> {
	@Override @SuppressWarnings("unchecked")
	public void inject(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131427511, "field 'mEmailEditText'");
		target.mEmailEditText = finder.castView(view, 2131427511, "field 'mEmailEditText'");
		view = finder.findRequiredView(source, 2131427512, "field 'mPasswordEditText'");
		target.mPasswordEditText = finder.castView(view, 2131427512, "field 'mPasswordEditText'");
		view = finder.findRequiredView(source, 2131427456, "field 'mOkButton'");
		target.mOkButton = finder.castView(view, 2131427456, "field 'mOkButton'");
	}

	@Override public void reset(T target) {
		target.mEmailEditText = null;
		target.mPasswordEditText = null;
		target.mOkButton = null;
	}
}
