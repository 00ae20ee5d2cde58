/*
 * Swipe-to-refresh container that stops intercepting a gesture once the finger has moved sideways
 * farther than the system touch slop from where it went down, so children that scroll horizontally
 * keep the touch; every other event goes through the normal SwipeRefreshLayout handling.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 自定义下拉刷新父容器.
 */
@SuppressWarnings("unused")
public class CustomSwipeToRefresh extends SwipeRefreshLayout{
    private float downX;
    private int touchSlop;

    public CustomSwipeToRefresh(Context context) {
        this(context, null);
    }

    public CustomSwipeToRefresh(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Scaled touch slop is in pixels for this display's density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动超过阈值时不拦截, 交给子View处理.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
