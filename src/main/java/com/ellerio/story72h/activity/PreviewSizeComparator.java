/*
 * Orders camera preview sizes by pixel area, largest first.
 */
package com.ellerio.story72h.activity;

import android.hardware.Camera;

import java.util.Comparator;

class PreviewSizeComparator implements Comparator {

    final PictureCaptureActivity2 activity;

    PreviewSizeComparator(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySize((Camera.Size) lhs, (Camera.Size) rhs);
    }

    public int compareBySize(Camera.Size lhs, Camera.Size rhs) {
        int areaLhs = lhs.width * lhs.height;
        int areaRhs = rhs.width * rhs.height;
        // For example, 640×480 (307200) against 800×480 (384000) returns 1, so 800×480 sorts
        // ahead; equal areas such as 1280×720 and 720×1280 return 0.
        if (areaLhs > areaRhs) {
            return -1;
        } else if (areaLhs < areaRhs) {
            return 1;
        } else {
            return 0;
        }
    }

}
