// Stand-in for the photo-edit SDK's native GL renderer (us.renbenix.androidsdk, not served by any registry): the
// members the SDK's Java code calls. The native renderer is not here, so no made image can be read.
package us.renbenix.androidsdk;

public class PGRendererMethod {
    public PGColorBuffer getMakedImage2Buffer() {
        return null;
    }

    public boolean getMakedImage2Screen(int mirror, int x, int y, int width, int height) {
        return false;
    }

    public boolean getMakedImage2JpegFile(String path, int quality) {
        return false;
    }
}
