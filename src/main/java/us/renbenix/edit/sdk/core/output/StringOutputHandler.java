/*
 * Writes the renderer's finished image to a JPEG file at the path given as data, and returns that
 * path.
 */
package us.renbenix.edit.sdk.core.output;

import android.os.Bundle;

import us.renbenix.androidsdk.PGRendererMethod;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class StringOutputHandler implements OutputHandler {
    @Override
    public Object process(PGRendererMethod renderer, Object data, Bundle output) {
        return saveToJpeg(renderer, (String) data, output);
    }

    public String saveToJpeg(PGRendererMethod renderer, String path, Bundle params) {
        boolean ret = renderer.getMakedImage2JpegFile(path, 95);
        // Failure is only logged, so getting the path back does not prove that a file was written.
        if (!ret)
            EditLogger.e("", "Get made image to jpeg file failed:" + path);
        return path;
    }
}
