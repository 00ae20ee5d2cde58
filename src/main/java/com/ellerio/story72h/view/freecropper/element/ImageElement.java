/*
 * Holds the image being cropped: loads a bitmap from a file path and draws it scaled by a factor
 * around its top-left position. The scaled width and height give its on-screen size, which the
 * crop frame uses to clamp its edges.
 */
package com.ellerio.story72h.view.freecropper.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.ellerio.story72h.view.freecropper.FreeCropper;
import com.ellerio.story72h.view.freecropper.shape.BitmapShape;
import com.ellerio.story72h.view.freecropper.image.ImageUtils;

import java.io.File;

/**
 * The image element to crop out.
 */
public class ImageElement extends BitmapShape {

    private String imagePath;
    private final Matrix matrix = new Matrix();
    /**
     * Applied only at draw time; the loaded bitmap itself is not resized.
     */
    private float scale = 1;

    public ImageElement(FreeCropper freeCropper) {
        super(freeCropper);
    }

    public ImageElement(FreeCropper freeCropper, String imagePath) {
        super(freeCropper);
        this.imagePath = imagePath;
        this.loadImage();
    }

    /**
     * Throws IllegalArgumentException for an empty path, a path that is not an existing regular
     * file, or a null result from ImageUtils.loadScaledBitmap.
     */
    private void loadImage() {
        if (TextUtils.isEmpty(this.imagePath)) {
            throw new IllegalArgumentException("The image file path is empty.");
        }

        File imageFile = new File(this.imagePath);
        if (!imageFile.exists() || !imageFile.isFile()) {
            throw new IllegalArgumentException("The image file is not exists: " + this.imagePath);
        }

        Bitmap bitmap = ImageUtils.loadScaledBitmap(this.getCropper().getContext(), this.imagePath);
        if (bitmap == null) {
            throw new IllegalArgumentException("Decode image file failed: " + this.imagePath);
        }

        setBitmap(bitmap);
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Reloads immediately, so an invalid path throws here.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        this.loadImage();
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.isVisible()) {
            canvas.save();

            // Pivoting at (x, y) keeps the top-left corner in place while the image grows or
            // shrinks from there.
            this.matrix.setScale(this.scale, this.scale, this.getX(), this.getY());
            canvas.concat(this.matrix);
            super.draw(canvas);

            canvas.restore();
        }

    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Example: width 800 at scale 0.5 gives 400.
     */
    public float getScaledWidth() {
        return getWidth() * scale;
    }

    public float getScaledHeight() {
        return getHeight() * scale;
    }
}
