/*
 * Shows the focus indicator at the centre of the touch area; for example, a 1080×1440 area gives
 * (540, 720), and integer division drops odd halves.
 */
package com.ellerio.story72h.activity;

class CameraFocusCenterRunnable implements Runnable {

    final PictureCaptureActivity2 activity;

    CameraFocusCenterRunnable(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int x = activity.touchArea.getWidth() / 2;
        int y = activity.touchArea.getHeight() / 2;
        activity.showFocusIndicator(x, y);
    }

}
