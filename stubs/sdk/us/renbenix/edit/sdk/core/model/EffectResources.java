// Stand-in for the photo-edit SDK's EffectResources (not served by any registry).
package us.renbenix.edit.sdk.core.model;

import java.util.List;

public class EffectResources {
    public List<TextureFile> textures;
}
