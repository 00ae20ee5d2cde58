/*
 * Binds the comments screen's views to fields of the target activity and attaches click handlers
 * to three of them. inject looks up each view by id from the source through the finder, casts it
 * into the matching field, and for the title image, send button and @ button sets a listener
 * object that holds both this injector and the target. reset only nulls the five view fields.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;

public class CommentsActivity$$ViewInjector<T extends CommentsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup; each description names the field or
        // method, and the finder uses it in its message when a required view is absent.
        View view;
        view = finder.findRequiredView(source, R.id.et_teasing, "field 'mEtTeasing'");
        target.mEtTeasing = finder.castView(view, R.id.et_teasing, "field 'mEtTeasing'");
        view = finder.findRequiredView(source, R.id.rl_discuss_text, "field 'mDiscussTextRl'");
        target.mDiscussTextRl = finder.castView(view, R.id.rl_discuss_text, "field 'mDiscussTextRl'");
        view = finder.findRequiredView(source, R.id.lv_story_discuss, "field 'mList'");
        target.mList = finder.castView(view, R.id.lv_story_discuss, "field 'mList'");
        // The title image fills ivTitle and also gets a click listener, so one lookup serves both.
        view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'fullImg'");
        target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view.setOnClickListener(new CommentImageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The send and @ buttons get listeners only; no field keeps them.
        view = finder.findRequiredView(source, R.id.btn_send, "method 'sendGroupMsg'");
        view.setOnClickListener(new CommentsSendClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_at, "method 'onClick'");
        view.setOnClickListener(new CommentsClickListener2(this, target));
    }

    /**
     * Only the fields set in inject are cleared; the click listeners set there are not touched.
     */
    @Override
    public void reset(T target) {
        target.mEtTeasing = null;
        target.mDiscussTextRl = null;
        target.mList = null;
        target.ivTitle = null;
        target.toolbar = null;
    }
}
