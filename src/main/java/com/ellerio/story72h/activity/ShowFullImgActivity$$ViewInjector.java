package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

/**
 * Binds the progress bar, the images and the save button of ShowFullImgActivity.
 */
public class ShowFullImgActivity$$ViewInjector<T extends ShowFullImgActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ktProcessBar, "field 'ktProcessBar'");
    target.ktProcessBar = finder.castView(view, R.id.ktProcessBar, "field 'ktProcessBar'");
    view = finder.findRequiredView(source, R.id.fullImg, "field 'fullImg'");
    target.fullImg = finder.castView(view, R.id.fullImg, "field 'fullImg'");
    view = finder.findRequiredView(source, R.id.loadingImg, "field 'loadingImg'");
    target.loadingImg = finder.castView(view, R.id.loadingImg, "field 'loadingImg'");
    view = finder.findRequiredView(source, R.id.btn_save_pic, "method 'savePic'");
    view.setOnClickListener(new ShowFullImgSaveClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.ktProcessBar = null;
    target.fullImg = null;
    target.loadingImg = null;
  }
}
