/*
 * Handles an Object[] target in two steps: it draws the finished image to the screen region held
 * in the first element, then copies the same image into a new Bitmap, which is the return value.
 */
package us.renbenix.edit.sdk.core.output;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import us.renbenix.androidsdk.PGColorBuffer;
import us.renbenix.androidsdk.PGRendererMethod;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class ScreenOutputHandler implements OutputHandler {
    @Override
    public Object process(PGRendererMethod renderer, Object data, Bundle output) {
        Object[] objs = (Object[]) data;
        // Only element 0 is read, and it must be a Rect, or the cast throws ClassCastException.
        Rect rect = (Rect) objs[0];

        boolean ret = renderer.getMakedImage2Screen(output.getInt("mirror"), rect.left, rect.top,
                rect.right - rect.left, rect.bottom - rect.top);

        if (!ret)
            EditLogger.e("", "Get made image to screen failed!");

        // A screen failure is only logged and the copy still runs, but a missing color buffer
        // leaves the result null.
        Bitmap bitmap = null;

        PGColorBuffer pgColorBuffer = renderer.getMakedImage2Buffer();
        if (pgColorBuffer == null) {
            EditLogger.e("", "pgColorBuffer is null");
        } else
            bitmap = Bitmap.createBitmap(pgColorBuffer.getColorBuffer(), pgColorBuffer.getImageWidth(),
                    pgColorBuffer.getImageHeight(), Bitmap.Config.ARGB_8888);

        return bitmap;
    }
}
