/*
 * A shape that draws a bitmap with its top-left corner at the shape position and takes its size
 * from that bitmap.
 */
package com.ellerio.story72h.view.freecropper.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ellerio.story72h.view.freecropper.FreeCropper;

public class BitmapShape extends CropShape {

	protected Bitmap bitmap;

	public BitmapShape(FreeCropper cropper) {
		super(cropper);
	}

	public BitmapShape(FreeCropper cropper, float x, float y, Bitmap bitmap) {
		super(cropper);
		setPosition(x, y);
		setBitmap(bitmap);
	}

	@Override
	public void draw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, x, y, paint);
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * The width and height always follow the bitmap set here; with the one-argument constructor,
	 * draw skips drawing until a bitmap is set.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		setWidth(this.bitmap.getWidth());
		setHeight(this.bitmap.getHeight());
	}

}
