package com.ellerio.story72h.view.freecropper;

enum TouchMode {
    drag, // 拖动图片
    zoom, // 缩放图片, 一般为多指
    /**
     * No gesture yet: a tap, or one finger not yet past the drag threshold.
     */
    none // 无
}
