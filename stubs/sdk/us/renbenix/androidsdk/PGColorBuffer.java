// Stand-in for the photo-edit SDK's PGColorBuffer (us.renbenix.androidsdk, not served by any registry): the pixels of
// a rendered image.
package us.renbenix.androidsdk;

public class PGColorBuffer {
    private final int[] colorBuffer;
    private final int imageWidth;
    private final int imageHeight;

    public PGColorBuffer(int[] colorBuffer, int imageWidth, int imageHeight) {
        this.colorBuffer = colorBuffer;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public int[] getColorBuffer() {
        return colorBuffer;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
