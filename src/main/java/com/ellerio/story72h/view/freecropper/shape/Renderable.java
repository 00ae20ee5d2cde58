/*
 * Anything that can paint itself onto a given Canvas.
 */
package com.ellerio.story72h.view.freecropper.shape;

import android.graphics.Canvas;

public interface Renderable {

	public void draw(Canvas canvas);

}
