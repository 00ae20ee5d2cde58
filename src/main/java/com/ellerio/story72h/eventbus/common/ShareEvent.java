/*
 * Bundles what a share needs: the activity, a SharedEngine way, a title, content text and an image
 * file.
 */
package com.ellerio.story72h.eventbus.common;

import android.app.Activity;

import com.ellerio.story72h.engine.SharedEngine;

import java.io.File;

public class ShareEvent {
    public Activity activity;

    public SharedEngine.SharedWay sharedWay;
    public String title;
    public String content;
    public File imageFile;
}
