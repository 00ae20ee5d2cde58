/*
 * Applies one GPU effect. It selects the effect by its command, sends each parameter, loads at
 * most one texture, then renders with make. A rejected effect, parameter or texture is logged and
 * returns false before make, and otherwise the result of make becomes the return value.
 */
package us.renbenix.edit.sdk.core.processor;

import java.io.File;
import java.util.Map;

import us.renbenix.edit.sdk.core.model.EffectModel;
import us.renbenix.edit.sdk.core.model.EffectParam;
import us.renbenix.edit.sdk.core.model.EffectResources;
import us.renbenix.edit.sdk.core.model.TextureFile;
import us.renbenix.edit.sdk.core.render.EffectEngine;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class SingleEffectProcessor implements EffectProcessor {
    @Override
    public boolean apply(EffectEngine engine, Object effectData) {
        return applyEffect(engine, (EffectModel) effectData);
    }

    public boolean applyEffect(EffectEngine engine, EffectModel effectModel) {
        boolean ret = false;
        // The command is prefixed before sending, so gpuCmd "Blur" is sent as "Effect=Blur".
        ret = engine.setEffect("Effect=" + effectModel.gpuCmd);
        if (!ret)
            EditLogger.e("", "Set effect failed, gpu cmd:" + effectModel.gpuCmd);
        else {
            if (effectModel.params != null && effectModel.params.size() > 0) {
                for (Map.Entry<String, EffectParam> entry : effectModel.params.entrySet()) {
                    EffectParam effectParam = entry.getValue();
                    // Each parameter goes to its own command as key=value, so key "strength" with
                    // value "0.8" gives "strength=0.8". The first rejected parameter ends the
                    // method before any texture is loaded or make runs.
                    ret = engine.setEffectParams(effectParam.gpuCmd, effectParam.key + "=" + effectParam.value);
                    if (!ret) {
                        EditLogger.e("", "Set effect param failed, gpu cmd:" + effectParam.gpuCmd + ", param:" +
                                effectParam.key + ", val:" + effectParam.value);
                        return ret;
                    }
                }
            }

            if (effectModel.resources != null) {
                EffectResources effectResources = effectModel.resources;
                if (effectResources.textures != null && effectResources.textures.size() > 0) {
                    // Only the first texture in the list is loaded, into the slot given by its
                    // index.
                    TextureFile textureFile = effectResources.textures.get(0);
                    // The extension test uses a lower-cased copy of the name, so "Mask.PNG"
                    // matches png, while the path keeps the original case: folder "/tex" gives
                    // "/tex/Mask.PNG".
                    String fileName = textureFile.fileName.toLowerCase();
                    String filePath = textureFile.folder + File.separator + textureFile.fileName;
                    if (fileName.endsWith("png")) {
                        ret = engine.setSupportImageFromPNGPath(textureFile.index, filePath);
                        if (!ret) {
                            EditLogger.e("", "Set png texture failed, gpu cmd:" + effectModel.gpuCmd
                                    + ", texture:" + filePath);
                            return ret;
                        }
                    } else if (fileName.endsWith("jpg")) {
                        ret = engine.setImageFromPath(textureFile.index, filePath);
                        if (!ret) {
                            EditLogger.e("", "Set jpg texture failed, gpu cmd:" + effectModel.gpuCmd +
                                    ", texture:" + filePath);
                            return ret;
                        }
                    } else {
                        // An unknown extension is only logged, and the effect is still rendered
                        // without the texture.
                        EditLogger.e("", "Unsupported texture format:" + filePath);
                    }
                }
            }

            ret = engine.make();
            if (!ret)
                EditLogger.e("", "Make failed, gpu cmd:" + effectModel.gpuCmd);
        }

        return ret;
    }

}
