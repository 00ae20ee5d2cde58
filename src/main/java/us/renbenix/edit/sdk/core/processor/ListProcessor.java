package us.renbenix.edit.sdk.core.processor;

import java.util.List;

import us.renbenix.edit.sdk.core.model.EffectModel;
import us.renbenix.edit.sdk.core.render.EffectEngine;
import us.renbenix.edit.sdk.core.utils.EditLogger;

public class ListProcessor implements EffectProcessor {
    @Override
    public boolean apply(EffectEngine engine, Object listData) {
        return applyList(engine, (List) listData);
    }

    /**
     * Applies each EffectModel in order. Returns true if any one succeeded, so failures before or
     * after that are not reported. An empty list returns false.
     */
    public boolean applyList(EffectEngine engine, List listData) {
        ProcessorFactory factory = new ProcessorFactory();
        boolean ret = false;
        for (int i = 0; i < listData.size(); i++) {
            // Elements must be EffectModel instances, or a ClassCastException is thrown.
            EffectModel effectModel = (EffectModel) listData.get(i);
            EffectProcessor effectProcessor = factory.createProcessor(effectModel, false);
            EditLogger.info("", "Process effect:" + effectModel.gpuCmd);

            // The last result is not copied back to input, so it stays as the engine's output.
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
