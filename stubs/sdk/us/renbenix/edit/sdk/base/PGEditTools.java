// Stand-in for the photo-edit SDK's PGEditTools (not served by any registry).
package us.renbenix.edit.sdk.base;

import android.content.Context;

public class PGEditTools {
    public static int getDrawableByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
