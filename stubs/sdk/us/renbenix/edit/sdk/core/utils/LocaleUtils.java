// Stand-in for the photo-edit SDK's LocaleUtils (not served by any registry): the device locale as "zh-CN".
package us.renbenix.edit.sdk.core.utils;

import java.util.Locale;

public class LocaleUtils {
    public static String getLocaleString() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
