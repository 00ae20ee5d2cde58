package com.ellerio.story72h.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

/**
 * @generated
 * class BaseFragment$$ViewInjector
 */
@SuppressWarnings("unchecked")
public class BaseFragment$$ViewInjector<T extends com.ellerio.story72h.fragments.BaseFragment> implements Injector<T> {
  public void inject(final Finder finder, final T target, Object source) {
    target.mList = (com.ellerio.story72h.view.SuperRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
    target.tvNetworkError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_network_error, "field 'tvNetworkError'"), R.id.tv_network_error, "field 'tvNetworkError'");
    target.tvNetworkError2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_network_error2, "field 'tvNetworkError2'"), R.id.tv_network_error2, "field 'tvNetworkError2'");
  }

  public void reset(T target) {
    target.mList = null;
    target.tvNetworkError = null;
    target.tvNetworkError2 = null;
  }
}
