// Stand-in for the photo-edit SDK's PGEditCoreAPI (not served by any registry): the members PGEditSDK calls. There
// are no effect packs, no SDK key and no enabled functions here; installing the effects has nothing to do, so the
// callback runs at once.
package us.renbenix.edit.sdk.core;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PGEditCoreAPI {
    public static void init(Application app) {
    }

    public static void installEffects(Runnable onInstalled) {
        onInstalled.run();
    }

    public static String getEffectKey(Context context) {
        return null;
    }

    public static List<String> getFunctionList(Context context) {
        return new ArrayList<>();
    }
}
