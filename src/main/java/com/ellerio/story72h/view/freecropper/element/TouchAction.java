/*
 * Touch phases that CropFrame.onTouch handles: press, drag and release.
 */
package com.ellerio.story72h.view.freecropper.element;

public enum TouchAction {
    down, move, up
}
