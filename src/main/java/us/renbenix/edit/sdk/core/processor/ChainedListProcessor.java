/*
 * Applies a list of EffectModel items in order. Each item goes through the processor the factory
 * picks with the chained flag set, and each successful result is copied back to input 0 for the
 * next item.
 */
package us.renbenix.edit.sdk.core.processor;

import java.util.List;

import us.renbenix.edit.sdk.core.model.EffectModel;
import us.renbenix.edit.sdk.core.render.EffectEngine;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class ChainedListProcessor extends ListProcessor {
    @Override
    public boolean apply(EffectEngine engine, Object listData) {
        return applyList(engine, (List) listData);
    }

    @Override
    public boolean applyList(EffectEngine engine, List listData) {
        ProcessorFactory factory = new ProcessorFactory();
        boolean ret = false;
        // Returns true if at least one item succeeded and false for an empty list. After a failed
        // item nothing is copied, so the next item works on whatever input the engine already
        // holds.
        for (int i = 0; i < listData.size(); i++) {
            EffectModel effectModel = (EffectModel) listData.get(i);
            // Every element must be an EffectModel, or the cast throws. For such items the factory
            // returns the same processor type whichever flag is passed.
            EffectProcessor effectProcessor = factory.createProcessor(effectModel, true);
            EditLogger.info("", "Process effect:" + effectModel.gpuCmd);
            if (effectProcessor.apply(engine, effectModel)) {
                ret = true;
                // use this result as the input of the next effect
                if (i < listData.size() - 1)
                    engine.setResultImageToInput(0);
            }
        }
        return ret;
    }
}
