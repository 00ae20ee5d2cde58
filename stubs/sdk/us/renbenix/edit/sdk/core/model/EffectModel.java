// Stand-in for the photo-edit SDK's EffectModel (not served by any registry): one effect as the processors read it.
package us.renbenix.edit.sdk.core.model;

import java.util.Map;

public class EffectModel {
    public String gpuCmd;
    public String key;
    public String type;
    public Map<String, EffectParam> params;
    public EffectResources resources;
}
