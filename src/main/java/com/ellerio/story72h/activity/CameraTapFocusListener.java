/*
 * Starts tap-to-focus at the touch point on each finger-down while the camera is open.
 */
package com.ellerio.story72h.activity;

import android.view.MotionEvent;
import android.view.View;

class CameraTapFocusListener implements View.OnTouchListener {

    final PictureCaptureActivity2 activity;

    CameraTapFocusListener(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.cameraOpen && event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                activity.focusAt(event.getX(), event.getY());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Always consumes the event, so the later events of the same gesture keep arriving; focus
        // errors are only printed.
        return true;
    }

}
