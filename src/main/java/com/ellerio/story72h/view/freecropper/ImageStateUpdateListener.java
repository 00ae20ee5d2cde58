/*
 * Copies each interpolated x, y and scale from the settle animation onto the cropper's image layer
 * and requests a redraw; the crop frame itself is not changed.
 */
package com.ellerio.story72h.view.freecropper;

import android.animation.ValueAnimator;

class ImageStateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FreeCropper cropper;

    ImageStateUpdateListener(FreeCropper cropper) {
        this.cropper = cropper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float[] imageState = (float[]) animation.getAnimatedValue();
        cropper.imageLayer.setX(imageState[0]);
        cropper.imageLayer.setY(imageState[1]);
        cropper.imageLayer.setScale(imageState[2]);

        cropper.invalidate();
    }
}
