/*
 * Binds the news screen's views. It finds four views by id, casts each one and stores it in a
 * field of the target, and gives the back image view a click listener; reset nulls all four
 * fields. A missing id or a wrong view type fails with the field or method description passed in.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;

public class MyNewsActivity$$ViewInjector<T extends com.ellerio.story72h.activity.MyNewsActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is fetched once and used twice, as the stored field and as the click
        // source, which is why its description names both a field and a method.
        view = (View) finder.findRequiredView(source, R.id.iv_myNews_back, "field 'ivMyNewsBack' and method 'onClick'");
        target.ivMyNewsBack = (ImageView) finder.castView(view, R.id.iv_myNews_back, "field 'ivMyNewsBack'");
        view.setOnClickListener(new BackClickListener(this, target));
        target.rvMyNews = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_myNews, "field 'rvMyNews'"),
                R.id.rv_myNews, "field 'rvMyNews'");
        target.progressBar = (ProgressBar) finder.castView(
                (View) finder.findRequiredView(source, R.id.progress_myNews, "field 'progressBar'"),
                R.id.progress_myNews, "field 'progressBar'");
        target.llMyNewsNull = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_my_news_null, "field 'llMyNewsNull'"),
                R.id.ll_my_news_null, "field 'llMyNewsNull'");
    }

    @Override
    public void reset(T target) {
        target.ivMyNewsBack = null;
        target.rvMyNews = null;
        target.progressBar = null;
        target.llMyNewsNull = null;
    }
}
