/*
 * Binds the chat screen's list, input field, toolbar and mention view to the activity's fields,
 * and wires the send button, following ButterKnife's Injector contract. inject looks up each id in
 * source, and findRequiredView fails when an id is absent. castView then stores each view in its
 * matching target field. Clicks on the send button go to target.onClick with the clicked view.
 * reset clears the four view fields but leaves the click listener on the button.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class PrivateMessageActivity$$ViewInjector<T extends com.ellerio.story72h.activity.PrivateMessageActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mList'");
    target.mList = finder.castView(view, R.id.rv, "field 'mList'");
    view = finder.findRequiredView(source, R.id.et_teasing, "field 'mEtTeasing'");
    target.mEtTeasing = finder.castView(view, R.id.et_teasing, "field 'mEtTeasing'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.group_chat_toolbar_at_other, "field 'atOther'");
    target.atOther = finder.castView(view, R.id.group_chat_toolbar_at_other, "field 'atOther'");
    // The label passed with this lookup names the method, so a missing send button is reported as
    // a failure to bind onClick, not as a missing field.
    view = finder.findRequiredView(source, R.id.btn_teasing, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.mEtTeasing = null;
    target.toolbar = null;
    target.atOther = null;
  }
}
