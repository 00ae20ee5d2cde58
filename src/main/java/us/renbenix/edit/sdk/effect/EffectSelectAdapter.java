/*
 * Shows a selectable row of effects that can start with an extra "empty" tile at position 0.
 * getCount, getItem and getEffectInfo shift indices by one while that tile is on, so adapter
 * position 3 maps to list item 2. The selection is tracked as a view reference (selectedView)
 * rather than a position. EffectSelectClickListener reads and updates that reference and fires the
 * selected or cancel listeners set here. setContext must be called before tiles are built, because
 * the mask drawable is looked up with that context.
 */
package us.renbenix.edit.sdk.effect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerio.story72h.R;
import us.renbenix.edit.sdk.base.PGEditTools;
import us.renbenix.edit.sdk.base.widget.LinearHoriScrollView;
import us.renbenix.edit.sdk.core.model.PGEftDispInfo;
import us.renbenix.edit.sdk.core.utils.LocaleUtils;
import us.renbenix.edit.sdk.widget.ImageLoaderView;

public class EffectSelectAdapter extends EffectBaseAdapter {

    View.OnClickListener selectedListener;
    View.OnClickListener cancelListener;
    /**
     * One listener object is shared by all effect tiles and holds this adapter, so it can reach
     * the listeners and selectedView.
     */
    private View.OnClickListener itemClickListener = new EffectSelectClickListener(this);
    private Context context;

    private String maskDrawableName;
    /**
     * Starts enabled; once disableEmptyItem is called it stays off for this adapter.
     */
    private boolean emptyItemEnabled = true;

    public EffectSelectAdapter(LinearHoriScrollView listView, int position) {
        super(listView, position);
    }

    @Override
    public Object getItem(int i) {
        // Routing getItem through getEffectInfo makes inherited lookups use the same one-slot
        // shift.
        return getEffectInfo(i);
    }

    @Override
    public int getCount() {
        return emptyItemEnabled ? super.getCount() + 1 : super.getCount();
    }

    public PGEftDispInfo getEffectInfo(int position) {
        if (emptyItemEnabled) {
            // With the empty tile on, position 0 would ask for item -1, so initView never calls
            // this for position 0.
            return (PGEftDispInfo) super.getItem(position - 1);
        } else {
            return (PGEftDispInfo) super.getItem(position);
        }
    }

    @Override
    public View initView(LinearHoriScrollView parent, Context context, final int position) {

        View effectLayout;
        // The empty tile gets no tag and no click listener, so the selection code never sees it.
        if (emptyItemEnabled && position == 0) {
            effectLayout = View.inflate(context, R.layout.layout_effect_select_empty, null);
        } else {
            PGEftDispInfo effect = getEffectInfo(position);

            effectLayout = View.inflate(context, R.layout.layout_effect_select_item, null);

            ImageLoaderView imageView = (ImageLoaderView) effectLayout
                    .findViewById(R.id.effect_image);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(effect.getIconFileUrl(context));

            TextView textView = (TextView) effectLayout
                    .findViewById(R.id.effect_text);

            ImageView maskImageView = (ImageView) effectLayout
                    .findViewById(R.id.effect_mask);

            View stateParent = effectLayout
                    .findViewById(R.id.effect_state_parent);

            View selectedView = effectLayout
                    .findViewById(R.id.effect_selected);

            // Both selection overlays start hidden; only the key match below or a tap makes one
            // visible.
            selectedView.setVisibility(View.GONE);

            stateParent.setVisibility(View.GONE);

            // The mask image comes from maskDrawableName and is resolved with the context given to
            // setContext, not the inflating context.
            maskImageView.setImageResource(PGEditTools.getDrawableByName(this.context, maskDrawableName));
            int color = effect.getColor();
            maskImageView.setBackgroundColor(color & 0xb3ffffff);
            textView.setBackgroundColor(color);
            textView.setText(effect.getName(LocaleUtils.getLocaleString().replace("-","_")));

            // The effect is stored as the tag so the key comparison below and the click handlers
            // can read it back.
            effectLayout.setTag(effect);
            effectLayout.setOnClickListener(itemClickListener);
            // When a tile is rebuilt, a matching eft_key marks it selected and replaces
            // selectedView with the new view, so the selection survives the rebuild. This requires
            // the old selected view's tag to be a PGEftDispInfo.
            if (this.selectedView != null && ((PGEftDispInfo) this.selectedView.getTag()).eft_key.equals(effect.eft_key)) {
                stateParent = effectLayout.findViewById(R.id.effect_state_parent);
                stateParent.setVisibility(View.VISIBLE);
                this.selectedView = effectLayout;
            }

        }
        return effectLayout;
    }

    public void setMaskDrawableName(String name) {
        this.maskDrawableName = name;
    }

    public void disableEmptyItem() {
        emptyItemEnabled = false;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSelectedListener(View.OnClickListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The tile shown as selected, or null when none is; EffectSelectClickListener writes it on
     * each new selection.
     */
    View selectedView;

    public void setSelectedView(View view) {
        selectedView = view;
    }
}
