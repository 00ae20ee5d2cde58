/*
 * Converts the renderer's finished image into a new ARGB_8888 Bitmap. process only casts its
 * generic data to a Bitmap and delegates to processBitmap.
 */
package us.renbenix.edit.sdk.core.output;

import android.graphics.Bitmap;
import android.os.Bundle;

import us.renbenix.androidsdk.PGColorBuffer;
import us.renbenix.androidsdk.PGRendererMethod;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class BitmapOutputHandler implements OutputHandler {
    @Override
    public Object process(PGRendererMethod renderer, Object data, Bundle output) {
        return processBitmap(renderer, (Bitmap) data, output);
    }

    public Bitmap processBitmap(PGRendererMethod renderer, Bitmap bitmap, Bundle params) {
        // When the renderer has no color buffer, the error is logged and the caller's bitmap is
        // returned unchanged, so the caller gets its own input back rather than null.
        PGColorBuffer pgColorBuffer = renderer.getMakedImage2Buffer();
        if (pgColorBuffer == null) {
            EditLogger.e("", "pgColorBuffer is null");
        } else
            bitmap = Bitmap.createBitmap(pgColorBuffer.getColorBuffer(), pgColorBuffer.getImageWidth(),
                    pgColorBuffer.getImageHeight(), Bitmap.Config.ARGB_8888);
        return bitmap;
    }
}
