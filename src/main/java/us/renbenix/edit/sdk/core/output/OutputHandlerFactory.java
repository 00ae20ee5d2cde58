/*
 * Picks an OutputHandler from the runtime type of the output target: Object[] goes to the
 * screen-plus-bitmap handler, Rect to screen drawing, String to a JPEG file path, and Bitmap to a
 * bitmap copy.
 */
package us.renbenix.edit.sdk.core.output;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class OutputHandlerFactory {
    public static OutputHandler forData(Object data) {
        OutputHandler outputHandler;

        // A null target fails every instanceof test, so building the exception message then throws
        // NullPointerException instead.
        if (data instanceof Object[])
            outputHandler = new ScreenOutputHandler();
        else if (data instanceof Rect)
            outputHandler = new RectOutputHandler();
        else if (data instanceof String)
            outputHandler = new StringOutputHandler();
        else if (data instanceof Bitmap)
            outputHandler = new BitmapOutputHandler();
        else throw new IllegalArgumentException("Unsupported data format:" + data.getClass().getSimpleName());

        return outputHandler;
    }
}
