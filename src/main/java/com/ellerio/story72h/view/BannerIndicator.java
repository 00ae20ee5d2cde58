/*
 * Horizontal row of dot images marking the current page of a banner. setRealSize stores the page
 * count and builds one ImageView per page, and setSelectCircle then marks one dot as selected.
 * With 0 or 1 pages, no dots are shown.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ellerio.story72h.R;

public class BannerIndicator extends LinearLayout {
    /**
     * Kept for creating indicator views in rebuildIndicators.
     */
    Context context;
    private int realSize;

    public BannerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public void setSelectCircle(int position) {
        if(0 == getChildCount() || 0 == realSize || 1 == realSize)return;
        // Maps a looping position onto a dot: for realSize 3, position 7 selects dot 1, while a
        // negative position leaves every dot normal.
        int pos = position%realSize;
        for(int i = 0 ; i < getChildCount() ; i++){
            ImageView iv = (ImageView) getChildAt(i);
            iv.setImageResource((pos == i) ? R.drawable.banner_selected : R.drawable.banner_normal);
        }
    }

    void rebuildIndicators() {
        if(0 == realSize || 1 == realSize){
            removeAllViews();
            return;
        }
        // Rebuilds only when the count changed, so repeated calls with the same size keep the
        // existing dots. Margins are 9 px on each side.
        if(getChildCount() != realSize){
            removeAllViews();
            for(int i = 0; i < realSize; i++){
                ImageView indicator = new ImageView(context);
                LinearLayout.LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = 9;
                params.rightMargin = 9;
                indicator.setLayoutParams(params);
                indicator.setImageResource(R.drawable.banner_normal);
                addView(indicator);
            }
        }
    }

    public void setRealSize(int realSize) {
        this.realSize = realSize;
        rebuildIndicators();
    }
}
