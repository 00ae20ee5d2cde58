/*
 * Binds the reply layout's three view fields by id, attaches a text watcher to the input and a
 * click listener to the send button, each holding the target; reset nulls the same fields.
 */
package com.ellerio.story72h.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class ReplyCardLayout$$ViewInjector<T extends ReplyCardLayout> implements Injector<T> {
    @Override 
    public void inject(final Finder finder, final T target, Object source) {
        target.mReplyLayout = finder.castView((View) finder.findRequiredView(source, R.id.fl_reply, "field 'mReplyLayout'"), R.id.fl_reply, "field 'mReplyLayout'");
        target.mRlEtTeasing = finder.castView((View) finder.findRequiredView(source, R.id.rl_et_teasing, "field 'mRlEtTeasing'"), R.id.rl_et_teasing, "field 'mRlEtTeasing'");
        View view;
        // One lookup serves both the field and the text watcher, so the description names both
        // uses.
        view = (View) finder.findRequiredView(source, R.id.et_teasing, "field 'mEtTeasing' and method 'changeTeasingText'");
        target.mEtTeasing = finder.castView(view, R.id.et_teasing, "field 'mEtTeasing'");
        ((TextView) view).addTextChangedListener(new TeasingTextWatcher(this, target));
        // The send button is never stored in a field, so reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_send, "method 'sendGroupMsg'");
        view.setOnClickListener(new SendClickListener(this, target));
    }

    @Override 
    public void reset(T target) {
        target.mReplyLayout = null;
        target.mRlEtTeasing = null;
        target.mEtTeasing = null;
    }
}
