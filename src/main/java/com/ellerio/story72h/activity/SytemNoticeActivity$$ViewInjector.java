/*
 * Copies the four views SytemNoticeActivity needs from its inflated layout into the activity's
 * fields by resource id, and sets those fields back to null on reset, so the activity can use them
 * only after this injection has run.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class SytemNoticeActivity$$ViewInjector<T extends SytemNoticeActivity> implements Injector<T> {
    /**
     * Each findRequiredView call fails when the id is absent from the layout, and the quoted field
     * name goes into that error; castView then casts the view to the field's type.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.system_notice_list, "field 'mSystemNotice'");
        target.mSystemNotice = finder.castView(view, R.id.system_notice_list, "field 'mSystemNotice'");
        view = finder.findRequiredView(source, R.id.chat_swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.chat_swipe_refresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.system_notice_hint, "field 'mNoContent'");
        target.mNoContent = finder.castView(view, R.id.system_notice_hint, "field 'mNoContent'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override public void reset(T target) {
        target.mSystemNotice = null;
        target.swipeRefreshLayout = null;
        target.mNoContent = null;
        target.toolbar = null;
    }
}
