// Stand-in for the photo-edit SDK's PGEditResult (not served by any registry): what handleEditResult returns.
package us.renbenix.edit.sdk.base;

import android.graphics.Bitmap;

public class PGEditResult {
    private String returnPhotoPath;
    private Bitmap thumbNail;

    public String getReturnPhotoPath() {
        return returnPhotoPath;
    }

    public void setReturnPhotoPath(String returnPhotoPath) {
        this.returnPhotoPath = returnPhotoPath;
    }

    public void setThumbNail(Bitmap thumbNail) {
        this.thumbNail = thumbNail;
    }
}
