package com.ellerio.story72h.view;

/**
 * Callbacks from XScrollView. onScrolled fires only while a touch is in progress.
 */
public interface OnScrollChangedListener
{
	/**
	 * 当{@link XScrollView}滚动条发生改变的时候，回调此接口
	 *
	 * @param l      current x
	 * @param t      current y
	 * @param oldl   last x
	 * @param oldt   last y
	 */
	void onScrolled(int l, int t, int oldl, int oldt);

	/**
	 * 当{@link XScrollView}触摸事件为{@link android.view.MotionEvent#ACTION_UP}的时候，回调此接口
	 */
	void onTouchUp();

	/**
	 * 当{@link XScrollView}触摸事件为{@link android.view.MotionEvent#ACTION_DOWN}的时候，回调此接口
	 */
	void onTouchDown();

}
