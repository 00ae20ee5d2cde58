/*
 * Binds the nickname screen's edit field, save view and toolbar to the activity's fields when
 * inject runs, and sets click listeners on the save view and on one more view. Each lookup uses
 * findRequiredView, so a missing view makes injection fail. reset later sets the three fields back
 * to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ModifyNicknameActivity$$ViewInjector<T extends ModifyNicknameActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427482, "field 'modifyNickName'");
    target.modifyNickName = finder.castView(view, 2131427482, "field 'modifyNickName'");
    view = finder.findRequiredView(source, 2131427481, "field 'mSaveNickName' and method 'onClick'");
    target.mSaveNickName = finder.castView(view, 2131427481, "field 'mSaveNickName'");
    view.setOnClickListener(
      new ModifyNicknameFirstClickListener(
        this, target
      ));
    view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
    // This view is bound to no field; only its click listener is set.
    view = finder.findRequiredView(source, 2131427483, "method 'onClick'");
    view.setOnClickListener(
      new ModifyNicknameSecondClickListener(
        this, target
      ));
  }

  /**
   * Clears only the three fields that inject assigned; the listeners set on the views stay in
   * place.
   */
  @Override public void reset(T target) {
    target.modifyNickName = null;
    target.mSaveNickName = null;
    target.toolbar = null;
  }
}
