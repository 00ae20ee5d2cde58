/*
 * Maps animation progress from 0 to 1 onto a bouncing curve made of four parabolic arcs. Each arc
 * ends at 1.0 and the dips get shallower: 0.75, 0.9375, then 0.984375.
 */
package com.ellerio.story72h.view;

import android.animation.TimeInterpolator;

class BounceInterpolator implements TimeInterpolator {
    final FlowSelPicView view;

    BounceInterpolator(FlowSelPicView view) {
        this.view = view;
    }

    @Override
    public float getInterpolation(float input) {
        if (input < 1.0f / 2.75f) {
            return 7.5625f * input * input;
        } else if (input < 2.0f / 2.75f) {
            // Shifts input to the bottom of the second arc at 1.5/2.75. For example, 0.5 becomes
            // about -0.045 and returns about 0.766.
            input -= 1.5f / 2.75f;
            return 7.5625f * input * input + 0.75f;
        } else if (input < 2.5f / 2.75f) {
            input -= 2.25f / 2.75f;
            return 7.5625f * input * input + 0.9375f;
        } else {
            input -= 2.625f / 2.75f;
            return 7.5625f * input * input + 0.984375f;
        }
    }
}
