// Stand-in for the photo-edit SDK's EffectTypeMaskView (not served by any registry): the mask over an effect-package
// icon, in the package's colour when shown, else the normal (pressed-state) background.
package us.renbenix.edit.sdk.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class EffectTypeMaskView extends View {
    private int effectTypeColor;
    private Drawable normalMask;

    public EffectTypeMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectTypeBackgroundColor(int color) {
        effectTypeColor = color;
    }

    public void setNormalMaskBackgroudDrawable(Drawable drawable) {
        normalMask = drawable;
    }

    public void showEffectTypeMask(boolean show) {
        if (show) {
            setBackgroundColor(effectTypeColor);
        } else {
            setBackgroundDrawable(normalMask);
        }
    }
}
