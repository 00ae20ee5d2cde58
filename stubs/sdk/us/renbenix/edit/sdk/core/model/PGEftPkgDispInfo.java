// Stand-in for the photo-edit SDK's PGEftPkgDispInfo (not served by any registry): how an effect package is shown.
package us.renbenix.edit.sdk.core.model;

import android.content.Context;

import java.util.Map;

public class PGEftPkgDispInfo {
    public String iconFileUrl;
    public int color;
    public Map<String, String> names;

    public String getIconFileUrl(Context context) {
        return iconFileUrl;
    }

    public int getColor() {
        return color;
    }

    public String getName(String locale) {
        return names.get(locale);
    }
}
