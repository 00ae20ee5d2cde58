// Stand-in for the photo-edit SDK's EffectParam (not served by any registry).
package us.renbenix.edit.sdk.core.model;

public class EffectParam {
    public String gpuCmd;
    public String key;
    public String value;
}
