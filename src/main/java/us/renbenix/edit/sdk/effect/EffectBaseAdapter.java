/*
 * Builds effect tiles for a LinearHoriScrollView and keeps a single selected position. The
 * selected tile shows its state overlay and hides its click-state layer, and every other tile does
 * the reverse. A tap on a tile's image area goes through PositionClickListener, which calls
 * updateSelection and then scrolls the list. updateSelection finds tiles through findItemView, so
 * an adapter position must equal the child index in the list's linear container.
 */
package us.renbenix.edit.sdk.effect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerio.story72h.R;
import us.renbenix.edit.sdk.base.widget.BaseHoriScrollItemAdapter;
import us.renbenix.edit.sdk.base.widget.LinearHoriScrollView;
import us.renbenix.edit.sdk.core.model.PGEftDispInfo;
import us.renbenix.edit.sdk.core.utils.LocaleUtils;
import us.renbenix.edit.sdk.widget.ImageLoaderView;

public class EffectBaseAdapter extends BaseHoriScrollItemAdapter {

    /**
     * Kept so findItemView can reach the built children, and so PositionClickListener can scroll
     * the list.
     */
    LinearHoriScrollView listView;

    public EffectBaseAdapter(LinearHoriScrollView listView, int selectPostion) {
        this.listView = listView;
        setSelectPosition(selectPostion);
    }

    @Override
    public View initView(LinearHoriScrollView parent, Context context, final int position) {

        PGEftDispInfo effect = (PGEftDispInfo) getItem(position);

        View effectLayout = View.inflate(context, R.layout.layout_effect_select_item, null);

        ImageLoaderView imageView = (ImageLoaderView) effectLayout
                .findViewById(R.id.effect_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageUrl(effect.getIconFileUrl(context));

        TextView textView = (TextView) effectLayout
                .findViewById(R.id.effect_text);
        textView.setBackgroundColor(effect.getColor());
        // The locale string has hyphens turned into underscores before the name lookup, so "en-US"
        // is looked up as "en_US".
        textView.setText(effect.getName(LocaleUtils.getLocaleString().replace("-", "_")));

        ImageView maskImageView = (ImageView) effectLayout
                .findViewById(R.id.effect_mask);

        int color = effect.getColor();
        // ANDing with 0xb3ffffff keeps the RGB bits and masks the alpha byte with 0xb3, so an
        // opaque 0xFF336699 becomes 0xB3336699.
        maskImageView.setBackgroundColor(color & 0xb3ffffff);

        View stateParent = effectLayout
                .findViewById(R.id.effect_state_parent);

        View clickState = effectLayout.findViewById(R.id.id_effect_click_state);
        // The click-state drawable is built from the same reduced-alpha color as the mask.
        clickState.setBackgroundDrawable(createStateListDrawable(0, color & 0xb3ffffff));

        // This decides the tile's first look; later selection changes go through updateSelection
        // without rebuilding the tile.
        if (position == getSelectPosition()) {
            stateParent.setVisibility(View.VISIBLE);
            clickState.setVisibility(View.INVISIBLE);
        } else {
            stateParent.setVisibility(View.INVISIBLE);
            clickState.setVisibility(View.VISIBLE);
        }

        // Only the image container takes taps, and each listener keeps its own position so it can
        // report which tile was chosen.
        effectLayout.findViewById(R.id.effect_image_container).setOnClickListener(new PositionClickListener(this, position));
        return effectLayout;
    }

    /**
     * Clears the old tile before setSelectPosition changes the index, because the old index is
     * needed to find that tile; tiles that cannot be found are skipped.
     */
    public void updateSelection(int position) {

        int selectPosition = getSelectPosition();
        View stateParent = findItemView(selectPosition, R.id.effect_state_parent);
        View clickState = findItemView(selectPosition, R.id.id_effect_click_state);
        if (stateParent != null) stateParent.setVisibility(View.INVISIBLE);
        if (clickState != null) clickState.setVisibility(View.VISIBLE);

        setSelectPosition(position);
        stateParent = findItemView(position, R.id.effect_state_parent);
        clickState = findItemView(position, R.id.id_effect_click_state);

        if (stateParent != null) stateParent.setVisibility(View.VISIBLE);
        if (clickState != null) clickState.setVisibility(View.INVISIBLE);
    }




    /**
     * Returns null for a negative or out-of-range position or a missing child, so callers must
     * null-check the result.
     */
    protected View findItemView(int position, int id) {
        int childCount = listView.getLinearContainer().getChildCount();
        for (int pos = 0; pos < childCount; pos++) {
        }

        if (position < 0 || position >= listView.getLinearContainer().getChildCount()) {
            return null;
        }
        View root = listView.getLinearContainer().getChildAt(position);
        if (root == null) {
            return null;
        }
        View result = root.findViewById(id);
        return result;
    }
}
