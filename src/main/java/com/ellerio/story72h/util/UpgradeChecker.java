/*
 * Opens the forced-upgrade screen only when both version and URL contain non-whitespace text, and
 * returns whether it did.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.ForceUpgradeActivity;

public class UpgradeChecker {

    public static boolean checkAndUpgrade(String version, String url){
        boolean check = isNonBlank(version,url);
        if (check)
            openUpgradeActivity(version,url);
        return check;
    }

    /**
     * A null, empty or whitespace-only value in either argument gives false.
     */
    public static boolean isNonBlank(String version,String url){
        if (version != null && url != null){
            if (version.trim().length() != 0 && url.trim().length() != 0)
                return true;
        }
        return false;
    }

    public static void openUpgradeActivity(String version,String url){
        ForceUpgradeActivity.launch(Story72hApp.getContext(),version,url);
    }

}
