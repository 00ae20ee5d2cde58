/*
 * Draws the renderer's finished image into a screen region given as a Rect, and hands the same
 * Rect back whether or not drawing succeeded.
 */
package us.renbenix.edit.sdk.core.output;

import android.graphics.Rect;
import android.os.Bundle;

import us.renbenix.androidsdk.PGRendererMethod;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class RectOutputHandler implements OutputHandler {
    @Override
    public Object process(PGRendererMethod renderer, Object data, Bundle output) {
        return renderRect(renderer, (Rect) data, output);
    }

    public Rect renderRect(PGRendererMethod renderer, Rect rect, Bundle params) {
        // The Rect edges become an origin plus a size: Rect(10, 20, 110, 220) gives x 10, y 20,
        // width 100 and height 200. A missing "mirror" entry reads as 0.
        boolean ret = renderer.getMakedImage2Screen(params.getInt("mirror"), rect.left, rect.top,
                rect.right - rect.left, rect.bottom - rect.top);

        if (!ret)
            EditLogger.e("", "Get made image to screen failed!");

        return rect;
    }
}
