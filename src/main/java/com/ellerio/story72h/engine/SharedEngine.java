/*
 * Shares text, an image file and a link from an Activity through one chosen channel.
 */
package com.ellerio.story72h.engine;

import android.app.Activity;

import com.ellerio.story72h.engine.base.BaseEngine;

import java.io.File;

public interface SharedEngine extends BaseEngine {
    /**
     * Each constant maps to a fixed lowercase channel string, read through getChannel, which here
     * always equals the constant's name.
     */
    static enum SharedWay {
        wx("wx"), sns("sns"), qq("qq"), copy("copy");
        private String channel;
        private SharedWay(String channel) {
            this.channel = channel;
        }
        public String getChannel() {
            return channel;
        }
    }
    void share(Activity activity, String text, SharedWay sharedWay, File image, String url);
}
