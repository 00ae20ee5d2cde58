/*
 * Binds SingleCardActivity's back view: inject requires the R.id.iv_back view and routes its
 * clicks through a debouncing listener to ivBackClick, while reset does nothing.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ellerio.story72h.R;

public class SingleCardActivity$$ViewInjector<T extends SingleCardActivity>
implements ButterKnife.Injector<T>
{
	@Override
	public void inject(final Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener()
			{

				@Override
				public void doClick(View p0)
				{
					target.ivBackClick();
				}
			});
	}

	@Override
	public void reset(T target)
	{}
}
