/*
 * Lazily opens one private SharedPreferences file through the application context and returns the
 * same instance on every call.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellerio.story72h.Story72hApp;

public class PreferenceHolder {

    /**
     * Being volatile, with the second null check made under the class lock in getPrefs, means at
     * most one thread performs the first lookup.
     */
    private static volatile SharedPreferences prefs = null;

    public static SharedPreferences getPrefs(){
        if (prefs == null) {
            synchronized (PreferenceHolder.class) {
                if (prefs == null) {
                    prefs = Story72hApp.getContext()
                            .getSharedPreferences("com_ellerio_story72h_sp", Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }
}
