package us.renbenix.edit.sdk.core.processor;

import us.renbenix.edit.sdk.core.model.EffectModel;
import us.renbenix.edit.sdk.core.model.EffectParam;
import us.renbenix.edit.sdk.core.render.EffectEngine;
import us.renbenix.edit.sdk.core.utils.EditLogger;

/**
 * Performs the same two-pass circular tilt-shift as TiltShiftCircleProcessor, but implements
 * EffectProcessor directly. It renders TiltShiftCircle_BBlur, copies that result to input slot 1
 * and passes the engine's stored input through its input handler again. It then renders a sharpen
 * and TiltShiftCircle_Single together. Each step depends on the one before it, any failure is
 * logged and returns false, and the final make's result is returned.
 */
public class TiltShiftCircleSimpleProcessor implements EffectProcessor {
    @Override
    public boolean apply(EffectEngine engine, Object effectData) {
        return applyTiltShiftCircle(engine, (EffectModel) effectData);
    }

    public boolean applyTiltShiftCircle(EffectEngine engine, EffectModel effectModel) {
        boolean ret = false;

        // step1: change to BBlur effect
        ret = engine.adjustImage(0, false, 0, null, false, false, 500, false);
        if (!ret)
            EditLogger.e("", "Adjust image failed!");
        else {
            ret = engine.setEffect("Effect=TiltShiftCircle_BBlur");
            if (!ret) {
                EditLogger.e("", "Set effect failed:TiltShiftCircle_BBlur");
            } else {
                // Both blur parameters must exist under these exact keys, or the null entry throws
                // NullPointerException. Each is sent as key=value to its own command.
                EffectParam ep = effectModel.params.get("TiltShiftCircle_BBlurtiltShiftCircleParam");
                ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                if (!ret)
                    EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                else {
                    ep = effectModel.params.get("TiltShiftCircle_BBlurStrong");
                    ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                    if (!ret)
                        EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                    else {
                        // The result of this make is not checked, so the second pass starts once
                        // both blur parameters were accepted.
                        engine.make();
                        // step2: change to result image
                        engine.setResultImageToInput(1);

                        // The input handler receives the engine plus its stored input data and
                        // params. If it reports failure, the method returns false before any
                        // second effect is set.
                        ret = engine.getInputHandler().setInputImage(engine, engine.getInputData(),
                                engine.getInputParams());
                        if (!ret)
                            EditLogger.e("", "Set input image failed!");
                        else {
                            // step3: set single effect list and apply
                            ret = engine.setEffect("Effect=FastSharpen_AutoFit|Effect=TiltShiftCircle_Single");
                            if (!ret) {
                                EditLogger.e("", "Set effect failed:FastSharpen_AutoFit");
                            } else {
                                // Here the sharpen command comes from the looked-up entry's
                                // gpuCmd, so the "FastSharpen_AutoFitsharpness" entry must exist
                                // or this throws NullPointerException. The value sent is still
                                // fixed at sharpness=0.5.
                                ep = effectModel.params.get("FastSharpen_AutoFitsharpness");
                                ret = engine.setEffectParams(ep.gpuCmd, "sharpness=0.5");
                                if (!ret)
                                    EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                                else {
                                    // The second pass uses its own circle parameter key, separate
                                    // from the one used by the blur pass.
                                    ep = effectModel.params.get("TiltShiftCircle_SingletiltShiftCircleParam");
                                    ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                                    if (!ret)
                                        EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                                    else {
                                        ret = engine.make();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }
}
