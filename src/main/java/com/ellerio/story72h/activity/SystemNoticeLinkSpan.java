/*
 * Clickable span that opens its URL through an ACTION_VIEW intent. The URL is copied from the
 * activity's lastUrl when the span is constructed, so a later change to lastUrl does not affect
 * spans already created.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

class SystemNoticeLinkSpan extends ClickableSpan {

    final SytemNoticeActivity activity;

    private final String linkUrl;

    SystemNoticeLinkSpan(SytemNoticeActivity activity) {
        this.activity = activity;
        this.linkUrl = activity.lastUrl;
    }

    @Override
    public void onClick(View widget) {
        // A null or empty URL makes the click do nothing.
        if (!TextUtils.isEmpty(linkUrl)) {
            Uri uri = Uri.parse(linkUrl);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(i);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 保持原文字样式，不加链接颜色和下划线
    }
}
