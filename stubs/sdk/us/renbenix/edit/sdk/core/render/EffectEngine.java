// Stand-in for the photo-edit SDK's EffectEngine (not served by any registry), its Java layer over the native GL
// renderer: the members the SDK's processors call. The native renderer is not here, so every command fails and the
// engine holds no input image.
package us.renbenix.edit.sdk.core.render;

import android.os.Bundle;

import us.renbenix.androidsdk.PGRendererMethod;
import us.renbenix.edit.sdk.core.input.InputHandler;

public class EffectEngine extends PGRendererMethod {
    public boolean setEffect(String effect) {
        return false;
    }

    public boolean setEffectParams(String gpuCmd, String param) {
        return false;
    }

    public boolean make() {
        return false;
    }

    public boolean setResultImageToInput(int index) {
        return false;
    }

    public boolean setImageFromPath(int index, String path) {
        return false;
    }

    public boolean setSupportImageFromPNGPath(int index, String path) {
        return false;
    }

    public boolean adjustImage(int rotate, boolean mirror, int crop, Object cropRect, boolean flipX, boolean flipY,
                               int maxSize, boolean keepSize) {
        return false;
    }

    public void setCpuSkinSoftenEngineParam(int saveMiddleResult, float bigEyeStrength, int flwStrength,
                                            int eyeBagStrength, float faceUpStrength, float faceDownStrength) {
    }

    public boolean initCpuSkinSoftenEngine(int width, int height, int faceX, int faceY, int faceWidth, int faceHeight,
                                           int[] leftEyePoints, int[] rightEyePoints, int[] mouthPoints) {
        return false;
    }

    public boolean runCpuSkinSoftenEngine(int strength, int options) {
        return false;
    }

    public void destroyCpuSkinSoftenEngine() {
    }

    public InputHandler getInputHandler() {
        return null;
    }

    public Object getInputData() {
        return null;
    }

    public Bundle getInputParams() {
        return null;
    }
}
