// Stand-in for the photo-edit SDK's PGEditMenuItemWithValueView (not served by any registry): an icon over a name,
// with a divider on its right.
package us.renbenix.edit.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PGEditMenuItemWithValueView extends LinearLayout {
    private final ImageView icon;
    private final TextView name;
    private final View divider;

    public PGEditMenuItemWithValueView(Context context) {
        super(context);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        icon = new ImageView(context);
        name = new TextView(context);
        item.addView(icon);
        item.addView(name);
        addView(item);
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        divider.setVisibility(GONE);
        addView(divider, new LayoutParams(1, LayoutParams.MATCH_PARENT));
    }

    public void setIcon(int resId) {
        icon.setImageResource(resId);
    }

    public void setNameText(String text) {
        name.setText(text);
    }

    public void hideNameText() {
        name.setVisibility(GONE);
    }

    public void enableDivider(boolean enable) {
        divider.setVisibility(enable ? VISIBLE : GONE);
    }
}
