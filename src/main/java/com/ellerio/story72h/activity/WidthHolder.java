package com.ellerio.story72h.activity;

import android.view.View;

class WidthHolder {
    private View view;

    /**
     * 构造函数
     *
     * @param view view
     */
    public WidthHolder(View view) {
        this.view = view;
    }

    /**
     * 返回当前的view的宽度
     *
     * @return view的宽度
     */
    public int getWidth() {
        // Returns the layout parameter, not the measured width. It can be MATCH_PARENT or
        // WRAP_CONTENT.
        return view.getLayoutParams().width;
    }

    /**
     * 设置对应的view的宽度
     *
     * @param width 需要设置的width的值
     */
    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        // Changing the parameter alone does not re-lay out the view.
        view.requestLayout();
    }
}
