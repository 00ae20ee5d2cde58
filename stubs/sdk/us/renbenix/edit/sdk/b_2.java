// Stand-in for the photo-edit SDK's obfuscated start-up class us.renbenix.edit.sdk.b_2 (not served by any registry),
// called by Story72hApp before PGEditSDK.initSDK. The stand-in has no native parts to prepare.
package us.renbenix.edit.sdk;

import android.app.Application;

public class b_2 {
    public static void a(Application application) {
    }
}
