/*
 * Binds the main screen's views from a layout source into the fields of a SlidingMainActivity and
 * routes their clicks back to it. inject looks up each view by resource id, casts it to the
 * field's type and stores it, then attaches debouncing click listeners that forward to the
 * activity's onClick or showMenu. reset nulls the stored view fields. inject must run after the
 * layout is set, because every lookup is required.
 */
package com.ellerio.story72h.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.ChangeColorIconWithText;

public class SlidingMainActivity$$ViewInjector<T extends SlidingMainActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // Each binding is a required lookup followed by a cast to the field's type. The text names
        // the field or method, so a missing or wrongly typed view can be reported by that name.
        view = (View) finder.findRequiredView(source, R.id.tv_main_msgCount, "field 'tvMainMsgCount'");
        target.tvMainMsgCount = (TextView) finder.castView(view, R.id.tv_main_msgCount, "field 'tvMainMsgCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_72h_story_writing, "field 'mWriting'");
        target.mWriting = (TextView) finder.castView(view, R.id.tv_72h_story_writing, "field 'mWriting'");
        // This view is both stored and clickable, so the same lookup result is reused for the
        // listener below.
        view = (View) finder.findRequiredView(source, R.id.id_indicator_hot, "field 'mainFire' and method 'onClick'");
        target.mainFire = (ChangeColorIconWithText) finder.castView(view, R.id.id_indicator_hot, "field 'mainFire'");
        // The listener captures target, which is declared final for this, and passes the clicked
        // view to its onClick so the activity can switch on the view id. The debouncing base class
        // filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.id_indicator_new, "field 'mainLatest' and method 'onClick'");
        target.mainLatest = (ChangeColorIconWithText) finder.castView(view, R.id.id_indicator_new, "field 'mainLatest'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.id_indicator_min, "field 'mainMine' and method 'onClick'");
        target.mainMine = (ChangeColorIconWithText) finder.castView(view, R.id.id_indicator_min, "field 'mainMine'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.iv_menu_sliding, "field 'slidingView'");
        target.slidingView = (ImageView) finder.castView(view, R.id.iv_menu_sliding, "field 'slidingView'");
        view = (View) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
        target.llMenu = (LinearLayout) finder.castView(view, R.id.ll_menu, "field 'llMenu'");
        view = (View) finder.findRequiredView(source, R.id.vp_main_fragments, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.vp_main_fragments, "field 'viewPager'");
        // The camera, ring and animation_display views are looked up only to attach listeners. No
        // field holds them, so reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ib_main_camera, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.ib_main_ring, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.animation_display, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        // The menu button forwards to showMenu rather than onClick.
        view = (View) finder.findRequiredView(source, R.id.ib_main_menu, "method 'showMenu'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.showMenu(p0);
                    }
                }
        );
    }

    @Override
    public void reset(T target) {
        // Clears the eight view fields set in inject, so the target no longer refers to those
        // views.
        target.tvMainMsgCount = null;
        target.mWriting = null;
        target.mainFire = null;
        target.mainLatest = null;
        target.mainMine = null;
        target.slidingView = null;
        target.llMenu = null;
        target.viewPager = null;
    }
}
