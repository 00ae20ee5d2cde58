/*
 * Maps an effect description to the processor that applies it. EffectModel items are matched first
 * by key, then by type, and otherwise fall back to the single-effect processor. Lists go to a
 * chained or a plain list processor depending on the flag.
 */
package us.renbenix.edit.sdk.core.processor;

import java.util.List;

import us.renbenix.edit.sdk.core.model.EffectModel;

public class ProcessorFactory {
    public static EffectProcessor createProcessor(Object data, boolean isChained) {
        EffectProcessor processor = null;
        // The key checks come before the type check, so a model keyed "WaterMark" gets
        // WaterMarkProcessor even if its type is "CPUSkinSoften". A null key or type simply skips
        // that test.
        if (data instanceof EffectModel) {
            EffectModel model = (EffectModel) data;
            if (model.key != null && model.key.equals("TiltShift_All")) {
                if (isChained)
                    processor = new TiltShiftCircleProcessor();
                else {
                    processor = new TiltShiftCircleProcessor();
                }
            } else if (model.key != null && model.key.equals("TiltShift_Line")) {
                if (isChained)
                    processor = new TiltShiftLineProcessor();
                else {
                    processor = new TiltShiftLineProcessor();
                }
            } else if (model.key != null && model.key.equals("WaterMark")) {
                processor = new WaterMarkProcessor();
            } else if (model.type != null && model.type.equals("CPUSkinSoften"))
                processor = new CpuSkinSoftenProcessor();
            else
                processor = new SingleEffectProcessor();
        } else {
            // Anything that is neither an EffectModel nor a List, including null, leaves the
            // result null.
            if (data instanceof List) {
                if (isChained)
                    processor = new ChainedListProcessor();
                else {
                    processor = new ListProcessor();
                }
            }
        }

        return processor;
    }
}
