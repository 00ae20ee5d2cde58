/*
 * Sends a share to one of four channels chosen by SharedWay: two WxShareUtils webpage shares, a QQ
 * share, or copying text to the clipboard. Each channel builds the same caption, which is the
 * description, or a fixed default when the description is null or empty. The two WxShareUtils
 * paths turn the file into JPEG thumbnail bytes through toImageBytes. The QQ path gets a file path
 * instead, and the copy path ignores the file.
 */
package com.ellerio.story72h.engine.impl;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.engine.SharedEngine;
import com.ellerio.story72h.engine.SharedEngine.SharedWay;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.util.BitmapUtils;
import com.ellerio.story72h.util.QqShareHelper;
import com.ellerio.story72h.util.WxShareUtils;

import java.io.File;

public class SharedEngineImpl extends BaseEngineImpl implements SharedEngine {

    public SharedEngineImpl(Context context) {
        super(context);
    }

    @Override
    public void share(Activity activity, String link, SharedWay sharedWay, File sharedFile, String description) {
        // A null channel returns here before the switch, because switching on a null enum would
        // throw NullPointerException.
        if (sharedWay == null) {
            return;
        }
        switch (sharedWay) {
            case wx:
                shareToWx(link, sharedFile, description);
                break;
            case sns:
                shareToSns(link, sharedFile, description);
                break;
            case qq:
                shareToQQ(activity, link, sharedFile, description);
                break;
            case copy:
                copySharedUrl(link, description);
                break;
            // Reached only by a SharedWay value other than the four handled above; it shows a
            // short toast on the application context.
            default:
                Toast.makeText(Story72hApp.getContext(), "不支持的分享渠道", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void shareToWx(String link, File sharedFile, String description) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(description)) {
            sb.append(description);
        } else {
            sb.append("推荐图片，等你来侃");
        }

        byte[] sharedImageBytes = toImageBytes(sharedFile);
        // The caption goes in the third argument, with the second left null and the last flag
        // false; shareToSns puts the caption in the second slot instead and passes true.
        WxShareUtils.shareWebpageWithoutTransaction(Story72hApp.getContext(),
                null,
                sb.toString(),
                sharedImageBytes,
                link,
                false);
    }

    private void shareToSns(String link, File sharedFile, String description) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(description)) {
            sb.append(description);
        } else {
            sb.append("推荐图片，等你来侃");
        }

        byte[] sharedImageBytes = toImageBytes(sharedFile);
        WxShareUtils.shareWebpageWithoutTransaction(Story72hApp.getContext(),
                sb.toString(),
                null,
                sharedImageBytes,
                link,
                true);
    }

    private void shareToQQ(Activity activity, String link, File sharedFile, String description) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(description)) {
            sb.append(description);
        } else {
            sb.append("推荐图片，等你来侃");
        }

        String localImagePath = null;
        // Only an existing regular file yields a path; a null file, a missing file or a directory
        // leaves localImagePath null.
        if (sharedFile != null && sharedFile.exists() && sharedFile.isFile()) {
            localImagePath = sharedFile.getAbsolutePath();
        }
        QqShareHelper.shareToQq(activity, sb.toString(), null, link, localImagePath, false);
    }

    private void copySharedUrl(String link, String description) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(description)) {
            sb.append(description);
        } else {
            sb.append("推荐图片，等你来侃");
        }
        sb.append("  " + link);

        ClipboardManager clipboardManager = (ClipboardManager) Story72hApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, and the combined text replaces the clipboard's current primary
        // clip.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, sb.toString()));
        Toast.makeText(Story72hApp.getContext(), "链接已经复制，您可以在其他应用中粘贴。", Toast.LENGTH_SHORT).show();
    }

    private byte[] toImageBytes(File file) {
        // Both WxShareUtils paths call this, so the same thumbnail argument 76 and the same
        // toJpegBytes flag apply to each.
        Bitmap thumbnail = BitmapUtils.createThumbnail(file, Story72hApp.getContext(), 76);
        byte[] sharedImageBytes = BitmapUtils.toJpegBytes(thumbnail, true);
        return sharedImageBytes;
    }

}
