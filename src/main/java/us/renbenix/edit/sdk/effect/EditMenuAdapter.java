/*
 * Builds one menu item view per PGEditMenuBean in mList for a horizontal scroll view and routes
 * every tap to one shared click listener. Item views are created with the context given to
 * setContext, not the one passed to initView, so setContext must be called before the items are
 * built.
 */
package us.renbenix.edit.sdk.effect;

import android.content.Context;
import android.view.View;

import us.renbenix.edit.sdk.base.bean.PGEditMenuBean;
import us.renbenix.edit.sdk.base.widget.BaseHoriScrollItemAdapter;
import us.renbenix.edit.sdk.base.widget.LinearHoriScrollView;
import us.renbenix.edit.sdk.view.PGEditMenuItemWithValueView;

public class EditMenuAdapter extends BaseHoriScrollItemAdapter {

    private Context context;
    private View.OnClickListener clickListener;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View initView(LinearHoriScrollView parent, Context context, final int position) {
        PGEditMenuBean menuBean = (PGEditMenuBean) mList.get(position);
        final PGEditMenuItemWithValueView childLayout = new PGEditMenuItemWithValueView(this.context);
        childLayout.setIcon(menuBean.getIcon());

        // A null or empty name hides the label, so the item shows only its icon.
        if (menuBean.getName() != null && !menuBean.getName().equals("")) {
            childLayout.setNameText(menuBean.getName());
        } else {
            childLayout.hideNameText();
        }
        childLayout.enableDivider(true);
        // The tag holds what clone() returns, so the click listener reads the item from the tapped
        // view rather than from mList.
        childLayout.setTag(menuBean.clone());
        childLayout.setOnClickListener(clickListener);
        return childLayout;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

}
