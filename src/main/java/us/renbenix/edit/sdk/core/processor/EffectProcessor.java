/*
 * Single entry point: apply the effect described by data to the engine and report success.
 */
package us.renbenix.edit.sdk.core.processor;

import us.renbenix.edit.sdk.core.render.EffectEngine;

public interface EffectProcessor {
    boolean apply(EffectEngine engine, Object data);
}
