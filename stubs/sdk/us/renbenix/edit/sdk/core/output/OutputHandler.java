// Stand-in for the photo-edit SDK's OutputHandler (not served by any registry), implemented by the SDK's output
// handlers of the first commit.
package us.renbenix.edit.sdk.core.output;

import android.os.Bundle;

import us.renbenix.androidsdk.PGRendererMethod;

public interface OutputHandler {
    Object process(PGRendererMethod renderer, Object data, Bundle output);
}
