// Stand-in for the photo-edit SDK's input handler type (not served by any registry): puts an image into the engine.
package us.renbenix.edit.sdk.core.input;

import android.os.Bundle;

import us.renbenix.edit.sdk.core.render.EffectEngine;

public interface InputHandler {
    boolean setInputImage(EffectEngine engine, Object data, Bundle params);
}
