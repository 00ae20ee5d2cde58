/*
 * Supplies the image's x, y and scale for each frame of the settle animation by linear
 * interpolation between values fixed at construction. The animator's own start and end arrays are
 * ignored. ImageStateUpdateListener reads the values back in the same index order.
 */
package com.ellerio.story72h.view.freecropper;

import android.animation.TypeEvaluator;

class ImageStateEvaluator implements TypeEvaluator<float[]> {
    /**
     * A single array is reused on every call, so each returned array is overwritten by the next
     * frame.
     */
    private final float[] result;
    final FreeCropper cropper;
    final float startX, endX, startY, endY, startScale, endScale;

    ImageStateEvaluator(FreeCropper cropper, float oldX, float newX, float oldY, float newY, float oldScale, float newScale) {
        this.cropper = cropper;
        this.startX = oldX;
        this.endX = newX;
        this.startY = oldY;
        this.endY = newY;
        this.startScale = oldScale;
        this.endScale = newScale;
        this.result = new float[3];
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        return interpolate(fraction, startValue, endValue);
    }

    public float[] interpolate(float fraction, float[] startValue, float[] endValue) {
        result[0] = startX + (endX - startX) * fraction;
        result[1] = startY + (endY - startY) * fraction;
        result[2] = startScale + (endScale - startScale) * fraction;
        return result;
    }
}
