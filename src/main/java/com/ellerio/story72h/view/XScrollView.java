package com.ellerio.story72h.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * {@link ScrollView}的拓展类
 * 用于监听ScrollView是否处于Touch状态或者滚动状态
 * {@link #touching}属性，用于标识是否处于Touch状态
 */
public class XScrollView extends ScrollView
{
	//region *** 属性 Fields ***
	// ---------- 属性 Fields---------

	private boolean touching = false;
	private OnScrollChangedListener scrollListener;

	//endregion

	//region *** 构造函数 Constructor ***
	// ---------- 构造函数 Constructor---------

	public XScrollView(Context context)
	{
		super(context);
	}

	public XScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public XScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	//endregion

	// ---------- 重写Override ----------
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		// Scroll changes are reported only while a finger is down, so motion after ACTION_UP is
		// not forwarded.
		if (scrollListener != null && touching)
		{
			scrollListener.onScrolled(l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Only DOWN, UP and CANCEL change the touching state. Every event still goes on to ScrollView, so
		// normal scrolling is kept.
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				touching = true;
				if (scrollListener != null) scrollListener.onTouchDown();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touching = false;
				if (scrollListener != null) scrollListener.onTouchUp();
				break;
		}

		return super.onTouchEvent(ev);
	}

	// ---------- public方法 ----------

	//region *** Property Get / Set ***
	// ---------- Getter ----------

	public OnScrollChangedListener getOnScrollChangedListener()
	{
		return scrollListener;
	}

	// ---------- Setter ----------

	public void setOnScrollChangedListener(OnScrollChangedListener scrollListener)
	{
		this.scrollListener = scrollListener;
	}

	//endregion
}
