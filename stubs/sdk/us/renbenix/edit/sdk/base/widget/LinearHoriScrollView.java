// Stand-in for the photo-edit SDK's LinearHoriScrollView (not served by any registry): a horizontal scroll view over
// one row of item views.
package us.renbenix.edit.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class LinearHoriScrollView extends HorizontalScrollView {
    private final LinearLayout container;

    public LinearHoriScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        addView(container);
    }

    public LinearLayout getLinearContainer() {
        return container;
    }

    public void smoothScrollItemToCenter(int position) {
        View item = container.getChildAt(position);
        if (item != null) {
            smoothScrollTo(item.getLeft() + item.getWidth() / 2 - getWidth() / 2, 0);
        }
    }
}
