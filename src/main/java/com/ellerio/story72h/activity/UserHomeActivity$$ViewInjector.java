/*
 * Binds UserHomeActivity's views and click handlers. inject looks up each required view in source
 * by id and, where the activity declares a field, stores the cast view on the target. It attaches
 * a debounced click listener that forwards to the named target method. flTop and tvTopUserName get
 * both a field and a listener, and four views get only a listener. reset clears the six fields
 * again, and ButterKnife throws from findRequiredView when a view is absent.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UserHomeActivity$$ViewInjector<T extends UserHomeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each anonymous listener calls methods on target,
        // so reassigning view later does not change what an earlier listener does.
        View view;
        // The description string is used only in the error ButterKnife raises when this id is not
        // found in source.
        view = finder.findRequiredView(source, 2131427478, "field 'flTop' and method 'flTop'");
        target.flTop = finder.castView(view, 2131427478, "field 'flTop'");
        // DebouncingOnClickListener ignores further debounced clicks until the main thread
        // re-enables them, so a quick double tap calls the target method once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.flTop();
            }
        });
        view = finder.findRequiredView(source, 2131427543, "field 'llBottomAction'");
        target.llBottomAction = finder.castView(view, 2131427543, "field 'llBottomAction'");
        view = finder.findRequiredView(source, 2131427545, "field 'ivFollow'");
        target.ivFollow = finder.castView(view, 2131427545, "field 'ivFollow'");
        view = finder.findRequiredView(source, 2131427546, "field 'tvFollowUser'");
        target.tvFollowUser = finder.castView(view, 2131427546, "field 'tvFollowUser'");
        view = finder.findRequiredView(source, 2131427540, "field 'tvTopUserName' and method 'scroll'");
        target.tvTopUserName = finder.castView(view, 2131427540, "field 'tvTopUserName'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.scroll();
            }
        });
        view = finder.findRequiredView(source, 2131427542, "field 'mEntrance'");
        target.mEntrance = finder.castView(view, 2131427542, "field 'mEntrance'");
        // Views bound only for a method keep no reference on the target, so reset has nothing to
        // clear for them.
        view = finder.findRequiredView(source, 2131427547, "method 'talkToUser'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.talkToUser();
            }
        });
        view = finder.findRequiredView(source, 2131427461, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, 2131427541, "method 'click'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.click();
            }
        });
        view = finder.findRequiredView(source, 2131427544, "method 'followUser'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.followUser();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the listeners stay on the views and still reference the
        // target.
        target.flTop = null;
        target.llBottomAction = null;
        target.ivFollow = null;
        target.tvFollowUser = null;
        target.tvTopUserName = null;
        target.mEntrance = null;
    }
}
