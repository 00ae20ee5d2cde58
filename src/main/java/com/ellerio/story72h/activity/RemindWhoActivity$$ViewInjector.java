/*
 * Binds the toolbar, list, letter label, index bar and confirm view of a RemindWhoActivity by
 * numeric id; reset clears those five fields.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class RemindWhoActivity$$ViewInjector<T extends RemindWhoActivity> implements ButterKnife.Injector<T> {
	@Override @SuppressWarnings("unchecked")
	public void inject(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
		target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
		view = finder.findRequiredView(source, 2131427513, "field 'recyclerViewRemindWho'");
		target.recyclerViewRemindWho = finder.castView(view, 2131427513, "field 'recyclerViewRemindWho'");
		view = finder.findRequiredView(source, 2131427514, "field 'letterText'");
		target.letterText = finder.castView(view, 2131427514, "field 'letterText'");
		view = finder.findRequiredView(source, 2131427515, "field 'letterSlideIndexBar'");
		target.letterSlideIndexBar = finder.castView(view, 2131427515, "field 'letterSlideIndexBar'");
		// The confirm view also gets a RemindWhoClickListener built from this injector and the
		// target. reset nulls the fields but does not remove that listener.
		view = finder.findRequiredView(source, 2131427507, "field 'mSureButton' and method 'onClick'");
		target.mSureButton = finder.castView(view, 2131427507, "field 'mSureButton'");
		view.setOnClickListener(
			new RemindWhoClickListener(this, target)
		);
	}

	@Override public void reset(T target) {
		target.toolbar = null;
		target.recyclerViewRemindWho = null;
		target.letterText = null;
		target.letterSlideIndexBar = null;
		target.mSureButton = null;
	}
}
