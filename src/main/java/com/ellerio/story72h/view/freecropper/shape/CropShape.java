/*
 * The base for shapes drawn in the cropper: each holds a position, a size, a visibility flag and
 * its owning cropper. All subclasses draw with one static anti-aliased Paint, so changing it
 * affects every shape.
 */
package com.ellerio.story72h.view.freecropper.shape;

import android.graphics.Paint;
import android.graphics.RectF;

import com.ellerio.story72h.view.freecropper.FreeCropper;

public abstract class CropShape implements Renderable {

	protected static final Paint paint = new Paint();

	protected float x, y;
	protected float width, height;

	private boolean visible = true;

	protected FreeCropper cropper;

	private RectF bounds;

	public CropShape(FreeCropper cropper) {
		this.cropper = cropper;
	}

	/**
	 * One RectF is reused and refreshed from the current position and size on each call, so a
	 * caller keeping it will see it overwritten.
	 */
	public RectF getBounds() {
		if (bounds == null) {
			bounds = new RectF();
		}
		bounds.set(x, y, x + width, y + height);
		return bounds;
	}

	public FreeCropper getCropper() {
		return cropper;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setSize(float w, float h) {
		this.width = w;
		this.height = h;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	static {
		paint.setAntiAlias(true);
	}

}
