/*
 * Runs the CPU skin-soften engine for one EffectModel. It reads every setting from the model's
 * string parameters, sets the engine parameters, initialises the engine with the picture size and
 * face geometry, runs it, and destroys it once init has succeeded. Each lookup expects its key to
 * exist: a missing key gives null and then a NullPointerException, and a malformed number throws
 * NumberFormatException. So the method either returns a boolean or throws, with no partial
 * fallback.
 */
package us.renbenix.edit.sdk.core.processor;

import us.renbenix.edit.sdk.core.model.EffectModel;
import us.renbenix.edit.sdk.core.model.EffectParam;
import us.renbenix.edit.sdk.core.render.EffectEngine;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class CpuSkinSoftenProcessor implements EffectProcessor {
    @Override
    public boolean apply(EffectEngine engine, Object effectData) {
        boolean ret = false;
        EffectModel effectModel = (EffectModel) effectData;

        // These six values are handed to the engine before init. The integer ones are parsed
        // without trimming, so a value such as " 3" throws, while Float.parseFloat ignores
        // surrounding spaces.
        int saveMiddleResult = Integer.parseInt(effectModel.params.get("saveMiddleResult").value);
        float bigEyeStrength = Float.parseFloat(effectModel.params.get("bigEyeStrength").value);
        int flwStrength = Integer.parseInt(effectModel.params.get("flwStrength").value);
        int eyeBagStrength = Integer.parseInt(effectModel.params.get("eyeBagStrength").value);
        float faceUpStrength = Float.parseFloat(effectModel.params.get("faceUpStrength").value);
        float faceDownStrength = Float.parseFloat(effectModel.params.get("faceDownStrength").value);

        engine.setCpuSkinSoftenEngineParam(saveMiddleResult, bigEyeStrength, flwStrength, eyeBagStrength,
                faceUpStrength, faceDownStrength);

        int picWidth = Integer.parseInt(effectModel.params.get("PictureWidth").value.trim());
        int picHeight = Integer.parseInt(effectModel.params.get("PictureHeight").value.trim());

        String faceArea = effectModel.params.get("faceArea").value.trim();
        // faceArea holds x, y, width and height, with spaces allowed: "10, 20, 100, 120" gives
        // faceX 10, faceY 20, faceWidth 100 and faceHeight 120. Fewer than four parts throws
        // ArrayIndexOutOfBoundsException, and any extra parts are ignored.
        String[] faceAreaArray = faceArea.split(",");
        int faceX = Integer.parseInt(faceAreaArray[0].trim());
        int faceY = Integer.parseInt(faceAreaArray[1].trim());
        int faceWidth = Integer.parseInt(faceAreaArray[2].trim());
        int faceHeight = Integer.parseInt(faceAreaArray[3].trim());

        String leftEyePoints = effectModel.params.get("faceLeftEyePoints").value.trim();
        // Point lists are split on commas but the parts are not trimmed, so "12,34,56,78" becomes
        // {12, 34, 56, 78} while "12, 34" throws. The array length follows the number of parts.
        String[] leftEyePointsStr = leftEyePoints.split(",");
        int[] leftEyePointsInt = new int[leftEyePointsStr.length];
        for (int j = 0; j < leftEyePointsStr.length; j++)
            leftEyePointsInt[j] = Integer.parseInt(leftEyePointsStr[j]);

        String rightEyePoints = effectModel.params.get("faceRightEyePoints").value.trim();
        String[] rightEyePointsStr = rightEyePoints.split(",");
        int[] rightEyePointsInt = new int[rightEyePointsStr.length];
        for (int j = 0; j < rightEyePointsStr.length; j++)
            rightEyePointsInt[j] = Integer.parseInt(rightEyePointsStr[j]);

        String faceMouthPoints = effectModel.params.get("faceMouthPoints").value.trim();
        String[] mouthPointsStr = faceMouthPoints.split(",");
        int[] mouthPointsInt = new int[mouthPointsStr.length];
        for (int j = 0; j < mouthPointsStr.length; j++)
            mouthPointsInt[j] = Integer.parseInt(mouthPointsStr[j]);

        // The picture size and the face and landmark arrays all go into this one init call, and
        // its result decides whether a run happens at all.
        ret = engine.initCpuSkinSoftenEngine(picWidth, picHeight, faceX, faceY, faceWidth, faceHeight,
                leftEyePointsInt, rightEyePointsInt, mouthPointsInt);
        if (!ret)
            EditLogger.e("", "Init cpu skin engine failed!");
        else {
            try {
                // SoftenStrength and options are read only after init succeeds, so a failed init
                // returns false without touching them and without a destroy call.
                EffectParam strengthEp = effectModel.params.get("SoftenStrength");
                EffectParam optionsEp = effectModel.params.get("options");
                ret = engine.runCpuSkinSoftenEngine(
                        Integer.parseInt(strengthEp.value),
                        Integer.parseInt(optionsEp.value));
                if (!ret)
                    EditLogger.e("", "Run cpu skin engine failed!");
            } finally {
                // The engine is destroyed after every run attempt once init has succeeded.
                engine.destroyCpuSkinSoftenEngine();
            }
        }

        return ret;
    }
}
