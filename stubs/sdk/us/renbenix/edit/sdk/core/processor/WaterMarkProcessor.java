// Stand-in for the photo-edit SDK's WaterMarkProcessor (not served by any registry): the watermark is applied as a
// single effect (its gpu command, parameters and texture).
package us.renbenix.edit.sdk.core.processor;

public class WaterMarkProcessor extends SingleEffectProcessor {
}
