// Stand-in for the photo-edit SDK's ImageLoaderView (not served by any registry): an image view showing the image at
// a (file) URL.
package us.renbenix.edit.sdk.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageLoaderView extends ImageView {
    public ImageLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        setImageURI(Uri.parse(url));
    }
}
