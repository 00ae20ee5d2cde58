// Stand-in for the photo-edit SDK's CachePaths (not served by any registry).
package us.renbenix.edit.sdk.base;

import android.content.Context;

import java.io.File;

class CachePaths {
    static String getEffectDirPath(Context context) {
        return new File(context.getFilesDir(), "effects").getAbsolutePath();
    }
}
