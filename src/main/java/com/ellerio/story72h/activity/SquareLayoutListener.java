/*
 * Makes a FrameLayout in TestProcessBarDemoActivity square after layout has measured it, by
 * setting its height to its current width.
 */
package com.ellerio.story72h.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
* TestProcessBarDemoActivity中把布局高度设为与宽度相同
*/
class SquareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final TestProcessBarDemoActivity activity;

    final FrameLayout layout;

    SquareLayoutListener(TestProcessBarDemoActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that the height change, which causes another layout pass, does not run
        // this listener again.
        layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = layout.getWidth();
        layout.setLayoutParams(layoutParams);
    }
}
