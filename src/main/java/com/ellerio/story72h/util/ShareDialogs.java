/*
 * Opens pick menus whose labels come from string resources, optionally anchored to a view, and
 * keeps each shown menu in one static list so dismissMenus can close them all together. Each showX
 * method only chooses the label ids, and show turns them into strings in the given order, so the
 * position the listener receives matches that order. shareCard maps the activity's share way onto
 * SharedEngine's ways and hands over the card's link, cached image and description.
 */
package com.ellerio.story72h.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.ShareWay;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.SharedEngine;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;
import com.ellerio.story72h.view.popup.OptionMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The card and photo pick menus, and sharing a card through the chosen way.
 */
public class ShareDialogs {

    /**
     * Every menu opened through show, in opening order; only dismissMenus empties it, so it grows
     * by one per shown menu until then.
     */
    private static final List<OptionMenu> shown = new ArrayList<>();

    /** A card of someone else: full image, report, not interested. */
    public static void showImageMenu(Context context, ListPickDialogListener listener) {
        show(context, null, listener, R.string.menu_full_image, R.string.menu_report, R.string.menu_uninterested);
    }

    /** One's own card: full image, delete. */
    public static void showImageDeleteMenu(Context context, ListPickDialogListener listener) {
        show(context, null, listener, R.string.menu_full_image, R.string.menu_delete);
    }

    /** Camera or album, over the given view. */
    public static void showPhotoMenu(Activity activity, View parent, ListPickDialogListener listener) {
        show(activity, parent, listener, R.string.menu_camera, R.string.menu_album);
    }

    /**
     * Same labels as showPhotoMenu, but with no anchor view.
     */
    public static void showPhotoSourceMenu(Activity activity, ListPickDialogListener listener) {
        show(activity, null, listener, R.string.menu_camera, R.string.menu_album);
    }

    /** A comment's author: home page, private chat, reply. */
    public static void showProfileChatMenu(Activity activity, View parent, ListPickDialogListener listener) {
        show(activity, parent, listener, R.string.menu_user_home, R.string.menu_chat, R.string.menu_reply);
    }

    /**
     * Calls dismiss on every tracked menu, including ones the user already closed, then forgets
     * them all.
     */
    public static void dismissMenus() {
        for (OptionMenu menu : shown) {
            menu.dismiss();
        }
        shown.clear();
    }

    private static void show(Context context, View parent, ListPickDialogListener listener, Integer... labels) {
        List<String> options = new ArrayList<>();
        // Labels arrive as Integer varargs and are unboxed one by one; the first label is the
        // listener's position 0.
        for (int label : Arrays.asList(labels)) {
            options.add(context.getString(label));
        }
        OptionMenu menu = new OptionMenu(context, parent);
        menu.setOptions(options);
        menu.setOnOptionSelectedListener(listener);
        menu.show();
        // Recorded after it is shown, so dismissMenus can reach it later.
        shown.add(menu);
    }

    /** Shares the card's link with its cached image and description. */
    public static void shareCard(Activity activity, ShareWay way, CardInfo card) {
        // A null card is ignored without any feedback.
        if (card == null) {
            return;
        }
        SharedEngine.SharedWay sharedWay;
        // URL becomes the engine's copy way; any other unlisted way returns without sharing.
        switch (way) {
            case WX: sharedWay = SharedEngine.SharedWay.wx; break;
            case SNS: sharedWay = SharedEngine.SharedWay.sns; break;
            case QQ: sharedWay = SharedEngine.SharedWay.qq; break;
            case URL: sharedWay = SharedEngine.SharedWay.copy; break;
            default: return;
        }
        SharedEngine engine = EngineFactory.getInstance().createEngine(activity, SharedEngine.class);
        // The cached image is looked up with the file_id as text, e.g. file_id 42 gives the key
        // "42".
        engine.share(activity, card.sharing_url, sharedWay, ImageCache.getCachedFile(String.valueOf(card.file_id)), card.description);
    }
}
