/*
 * Applies each animated crop frame value to the cropper. It then re-places the image so the same
 * normalized region stays under the moving frame, and requests a redraw.
 */
package com.ellerio.story72h.view.freecropper;

import android.animation.ValueAnimator;
import android.graphics.RectF;

class CropRectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FreeCropper cropper;
    /**
     * Normalized crop region captured once before the animation starts. It stays fixed so that
     * applyCropRect maps the same region into every intermediate frame.
     */
    final RectF rect;

    CropRectUpdateListener(FreeCropper cropper, RectF rect) {
        this.cropper = cropper;
        this.rect = rect;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float[] rectRect = (float[]) animation.getAnimatedValue();
        cropper.cropRect.setX(rectRect[0]);
        cropper.cropRect.setY(rectRect[1]);
        cropper.cropRect.setWidth(rectRect[2]);
        cropper.cropRect.setHeight(rectRect[3]);

        cropper.applyCropRect(rect);
        cropper.invalidate();
    }
}
