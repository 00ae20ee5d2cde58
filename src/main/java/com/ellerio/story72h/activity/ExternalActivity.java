/*
 * Entry point for incoming Intents: it checks that the extras can be read, prepares the app, then
 * routes by the data URI's host. A "view_story" URI with a numeric file_id opens StartActivity
 * with that id. Every other case, including a missing URI or host and the "launch" host, opens the
 * main app. Both routes finish all stacked activities and then this one.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ellerio.story72h.AppInitializer;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.activity.stack.ActivityStack;
import com.ellerio.story72h.util.LogUtils;

public class ExternalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the extras fails on unreadable serialized data; bail out in that case.
        try {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The value is discarded; the call only serves to make the extras be read inside
                // this try.
                extras.getSerializable("no");
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        // Prepare the application and then open the necessary page.
        AppInitializer.prepareOnFirstActivity(this);
        Uri data = getIntent().getData();
        if (data == null) {
            openMainApp();
        } else {
            String host = data.getHost();
            if (TextUtils.isEmpty(host)) {
                // Open main application.
                openMainApp();
            } else {
                if ("launch".equals(host)) {
                    handleLaunch(data);
                } else if ("view_story".equals(host)) {
                    handleViewStory(data);
                } else {
                    // Open main application.
                    openMainApp();
                }
            }
        }
    }

    private void handleLaunch(Uri data) {
        String view = data.getQueryParameter("view");
        if (TextUtils.isEmpty(view)) {
            // Open main application.
            openMainApp();
        } else {
            openMainApp();
        }
    }

    private void handleViewStory(Uri data) {
        String fileId = data.getQueryParameter("file_id");
        if (!TextUtils.isEmpty(fileId)) {
            try {
                // Surrounding spaces are trimmed, so " 42 " opens file 42. Text that is not a
                // number, or is outside the long range, throws and falls back to the main app.
                long fileIdLong = Long.parseLong(fileId.trim());
                openStoryDetail(fileIdLong);
            } catch (Exception e) {
                e.printStackTrace();
                openMainApp();
            }
        } else {
            // Open main application.
            openMainApp();
        }
    }

    private void openMainApp() {
        // All open activities are finished first, so the app starts over rather than on top of the
        // existing stack.
        ActivityStack.finishAll();
        Story72hApp.startApp();
        finish();
    }

    private void openStoryDetail(long fileId) {
        LogUtils.logInfo(className, "ExtractStory: " + fileId);

        ActivityStack.finishAll();
        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtra("extra_open_file_detail", fileId);
        startActivity(intent);
        finish();
    }

}
