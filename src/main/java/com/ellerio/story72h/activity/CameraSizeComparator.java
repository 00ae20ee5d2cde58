/*
 * Orders camera sizes by pixel area, largest first, so sorting a size list puts the biggest one at
 * index 0.
 */
package com.ellerio.story72h.activity;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator {

    final PictureCaptureActivity2 activity;

    CameraSizeComparator(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBySize((Camera.Size) lhs, (Camera.Size) rhs);
    }

    public int compareBySize(Camera.Size lhs, Camera.Size rhs) {
        int areaLhs = lhs.width * lhs.height;
        int areaRhs = rhs.width * rhs.height;
        // For example, 1920×1080 (2073600) against 1280×720 (921600) returns -1, which places the
        // larger size first.
        if (areaLhs > areaRhs) {
            return -1;
        } else if (areaLhs < areaRhs) {
            return 1;
        } else {
            return 0;
        }
    }
}
