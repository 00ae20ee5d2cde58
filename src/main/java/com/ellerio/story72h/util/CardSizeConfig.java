package com.ellerio.story72h.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen and card image sizes in pixels: a card image is as wide as the screen; a wide image
 * (height under half the width) shows at half the width, a long one (over 1.5 times) at 1.5 times.
 */
public class CardSizeConfig {

    private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static int screenWidth = metrics.widthPixels;
    public static int cardWidth = screenWidth;
    public static int wideImageHeight = cardWidth / 2;
    public static int longImageHeight = cardWidth * 3 / 2;

    public static int dpToPx(float dp) {
        return Math.round(dp * metrics.density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
