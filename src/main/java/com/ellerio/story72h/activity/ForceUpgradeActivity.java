/*
 * Holds the user at an upgrade prompt: launch passes a version and download URL as extras,
 * onCreate checks them and shows a dialog that cannot be cancelled, and openUrl hands the URL to a
 * browser. Missing or non-http(s) input shows a toast and finishes the activity without a dialog;
 * onCreate sets no content view of its own.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.ellerio.story72h.activity.base.BaseActivity;

public class ForceUpgradeActivity extends BaseActivity {
    private static final String EXTRA_NEW_VERSION = "extra_in_new_version";
    private static final String EXTRA_DOWNLOAD_URL = "extra_in_download_url";

    private String newVersion;
    private String downloadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newVersion = getIntent().getStringExtra(EXTRA_NEW_VERSION);
        downloadUrl = getIntent().getStringExtra(EXTRA_DOWNLOAD_URL);

        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(this, "传入的参数有误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Lower-casing is only for the scheme test, so an upper-case scheme also passes; the
        // original downloadUrl keeps its case and is what the dialog receives.
        String url = downloadUrl.toLowerCase();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Toast.makeText(this, "URL格式错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        showUpgradeDialog(newVersion, downloadUrl);
    }

    private void showUpgradeDialog(String version, String url) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the back key cannot dismiss the dialog without a button being pressed.
        builder.setCancelable(false);
        builder.setTitle("升级提示");
        String message = "需要升级到新版本才能继续浏览 新版版: " + version;
        builder.setMessage(message);
        // Only the positive button's listener gets the URL; the negative one receives just the
        // activity.
        builder.setPositiveButton("残忍退出", new ForceUpgradeOkListener(this, url));
        builder.setNegativeButton("稍候再说", new ForceUpgradeCancelListener(this));
        builder.show();
    }

    final void openUrl(String url) {
        // 用系统浏览器打开下载地址
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // CATEGORY_BROWSABLE limits matches to activities that can open a link, such as a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        startActivity(intent);
    }


    public static void launch(Context context, String newVersion, String downloadUrl) {
        Intent intent = new Intent(context, ForceUpgradeActivity.class);
        intent.putExtra(EXTRA_NEW_VERSION, newVersion);
        intent.putExtra(EXTRA_DOWNLOAD_URL, downloadUrl);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK; launch itself does not check its arguments.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
