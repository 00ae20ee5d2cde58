// Stand-in for the photo-edit SDK's BaseHoriScrollItemAdapter (not served by any registry): the items of one
// horizontal strip of the editor, each made into a view by initView.
package us.renbenix.edit.sdk.base.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHoriScrollItemAdapter {
    protected List mList = new ArrayList();
    private int selectPosition;

    public Object getItem(int position) {
        return mList.get(position);
    }

    public int getCount() {
        return mList.size();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    protected Drawable createStateListDrawable(int normalColor, int pressedColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        drawable.addState(new int[0], new ColorDrawable(normalColor));
        return drawable;
    }

    public abstract View initView(LinearHoriScrollView parent, Context context, int position);
}
