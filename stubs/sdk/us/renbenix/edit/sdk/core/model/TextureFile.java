// Stand-in for the photo-edit SDK's TextureFile (not served by any registry).
package us.renbenix.edit.sdk.core.model;

public class TextureFile {
    public int index;
    public String folder;
    public String fileName;
}
