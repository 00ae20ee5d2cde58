/*
 * Produces the crop frame's position and size for each frame of the fit animation by linear
 * interpolation between start and end values fixed at construction. The animator's own start and
 * end arrays are ignored. Values come out in the order x, y, width, height, which
 * CropRectUpdateListener reads back by index.
 */
package com.ellerio.story72h.view.freecropper;

import android.animation.TypeEvaluator;

class CropRectEvaluator implements TypeEvaluator<float[]> {
    /**
     * A single array is reused on every call, so each returned array is overwritten by the next
     * frame.
     */
    private final float[] result;
    final FreeCropper cropper;
    final float startX, endX, startY, endY, startWidth, endWidth, startHeight, endHeight;

    CropRectEvaluator(FreeCropper cropper, float oldX, float newX, float oldY, float newY, float oldWidth, float newWidth, float oldHeight, float newHeight) {
        this.cropper = cropper;
        this.startX = oldX;
        this.endX = newX;
        this.startY = oldY;
        this.endY = newY;
        this.startWidth = oldWidth;
        this.endWidth = newWidth;
        this.startHeight = oldHeight;
        this.endHeight = newHeight;
        this.result = new float[4];
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        return interpolate(fraction, startValue, endValue);
    }

    public float[] interpolate(float fraction, float[] startValue, float[] endValue) {
        // Example: startX 40, endX 80, fraction 0.25 gives 40 + 40 × 0.25 = 50.
        result[0] = startX + (endX - startX) * fraction;
        result[1] = startY + (endY - startY) * fraction;
        result[2] = startWidth + (endWidth - startWidth) * fraction;
        result[3] = startHeight + (endHeight - startHeight) * fraction;
        return result;
    }
}
