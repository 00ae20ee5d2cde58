/*
 * Applies the linear tilt-shift in two render passes in place of the parent's single pass. It
 * renders TiltShiftLine_BBlur with two line parameters and a strength, copies that result to input
 * slot 1 and passes the engine's stored input through its input handler again. It then renders a
 * sharpen and TiltShiftLine_Single together with two more line parameters. Each step runs only
 * after the one before it succeeded, any failure is logged and returns false, and the final make
 * decides the result.
 */
package us.renbenix.edit.sdk.core.processor;

import us.renbenix.edit.sdk.core.model.EffectModel;
import us.renbenix.edit.sdk.core.model.EffectParam;
import us.renbenix.edit.sdk.core.render.EffectEngine;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class TiltShiftLineProcessor extends SingleEffectProcessor {
    @Override
    public boolean apply(EffectEngine engine, Object effectData) {
        return applyEffect(engine, (EffectModel) effectData);
    }

    @Override
    public boolean applyEffect(EffectEngine engine, EffectModel effectModel) {
        boolean ret = false;

        // step1: change to BBlur effect
        ret = engine.adjustImage(0, false, 0, null, false, false, 500, false);
        if (!ret)
            EditLogger.e("", "Adjust image failed!");
        else {
            ret = engine.setEffect("Effect=TiltShiftLine_BBlur");
            if (!ret) {
                EditLogger.e("", "Set effect failed:TiltShiftLine_BBlur");
            } else {
                // Three blur parameters are needed, the two line parameters and a strength, each
                // under its exact key. A missing one gives null and then a NullPointerException,
                // and the first rejected one stops the method with false.
                EffectParam ep = effectModel.params.get("TiltShiftLine_BBlurtiltShiftLineParam1");
                ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                if (!ret)
                    EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                else {
                    ep = effectModel.params.get("TiltShiftLine_BBlurtiltShiftLineParam2");
                    ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                    if (!ret)
                        EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                    else {
                        ep = effectModel.params.get("TiltShiftLine_BBlurStrong");
                        ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                        if (!ret)
                            EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                        else {
                            // The result of this make is not checked, so the second pass starts
                            // once all three blur parameters were accepted.
                            engine.make();
                            // step2: change to result image
                            engine.setResultImageToInput(1);

                            // The input handler receives the engine plus its stored input data and
                            // params. If it reports failure, no second effect is set.
                            ret = engine.getInputHandler().setInputImage(engine, engine.getInputData(),
                                    engine.getInputParams());
                            if (!ret)
                                EditLogger.e("", "Set input image failed!");
                            else {
                                // step3: set single effect list and apply
                                ret = engine.setEffect("Effect=FastSharpen_AutoFit|Effect=TiltShiftLine_Single");
                                if (!ret) {
                                    EditLogger.e("", "Set effect failed:FastSharpen_AutoFit");
                                } else {
                                    // The sharpen value is always sent as sharpness=0.5 to
                                    // FastSharpen_AutoFit, and the looked-up entry only supplies
                                    // text for the failure message.
                                    ep = effectModel.params.get("FastSharpen_AutoFitsharpness");
                                    ret = engine.setEffectParams("FastSharpen_AutoFit", "sharpness=0.5");
                                    if (!ret)
                                        EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                                    else {
                                        // The second pass needs its own pair of line parameters
                                        // under separate keys from the blur pass, and both must be
                                        // accepted before the final make runs.
                                        ep = effectModel.params.get("TiltShiftLine_SingletiltShiftLineParam1");
                                        ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                                        if (!ret)
                                            EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                                        else {
                                            ep = effectModel.params.get("TiltShiftLine_SingletiltShiftLineParam2");
                                            ret = engine.setEffectParams(ep.gpuCmd, ep.key + "=" + ep.value);
                                            if (!ret)
                                                EditLogger.e("", "Set param failed:" + ep.gpuCmd + ", param:" + ep.key);
                                            else {
                                                // This make renders the sharpen and the line
                                                // tilt-shift set together above, and its result is
                                                // what the method returns.
                                                ret = engine.make();
                                            }
                                        }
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
