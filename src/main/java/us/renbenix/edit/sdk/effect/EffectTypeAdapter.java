/*
 * Builds category tiles for effect packages (PGEftPkgDispInfo) in a horizontal scroll list, each
 * showing an icon, a localized name and a color bar and mask tinted from the package color. All
 * tiles share one click listener and carry their package info as the tag. Views are inflated with
 * the context given to setContext, so that must be set before the list is built.
 */
package us.renbenix.edit.sdk.effect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerio.story72h.R;
import us.renbenix.edit.sdk.base.view.EffectTypeMaskView;
import us.renbenix.edit.sdk.base.widget.BaseHoriScrollItemAdapter;
import us.renbenix.edit.sdk.base.widget.LinearHoriScrollView;
import us.renbenix.edit.sdk.core.model.PGEftPkgDispInfo;
import us.renbenix.edit.sdk.core.utils.LocaleUtils;
import us.renbenix.edit.sdk.widget.ImageLoaderView;

public class EffectTypeAdapter extends BaseHoriScrollItemAdapter {

    private Context context;
    private View.OnClickListener clickListener;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View initView(LinearHoriScrollView parent, Context context, final int position) {

        PGEftPkgDispInfo typeInfo = (PGEftPkgDispInfo) mList.get(position);



        // Inflation uses the stored context rather than the parameter, so a null stored context
        // breaks tile creation.
        View typeItemView = View.inflate(this.context, R.layout.layout_effect_type_item, null);

        ImageLoaderView imageView = (ImageLoaderView) typeItemView.findViewById(R.id.effect_type_image);

        TextView text = (TextView) typeItemView.findViewById(R.id.effect_type_text);

        View colorBar = typeItemView.findViewById(R.id.effect_type_color_bar);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The tag lets the shared click listener tell which package was tapped.
        typeItemView.setTag(typeInfo);
        typeItemView.setOnClickListener(clickListener);

        EffectTypeMaskView maskView = (EffectTypeMaskView) typeItemView.findViewById(R.id.effect_type_mask);

        int color = typeInfo.getColor();
        // The mask tint keeps the package color's RGB bits and masks its alpha with 0xb3, so an
        // opaque 0xFF336699 becomes 0xB3336699.
        maskView.setEffectTypeBackgroundColor(color & 0xb3ffffff);
        maskView.setNormalMaskBackgroudDrawable(
                createStateListDrawable(0x33000000, color & 0xb3ffffff));
        // The type mask starts hidden, so tiles first show their normal look.
        maskView.showEffectTypeMask(false);

        colorBar.setBackgroundColor(color);
        imageView.setImageUrl(typeInfo.getIconFileUrl(this.context));
        text.setText(typeInfo.getName(LocaleUtils.getLocaleString().replace("-", "_")));
        return typeItemView;

    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }



}
