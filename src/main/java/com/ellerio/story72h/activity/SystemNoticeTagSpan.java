/*
 * Clickable span for a tag in a notice. A tap opens the tag detail screen with the span's tag id
 * and name, then refreshes the notice list. When drawn, the span keeps the default span styling
 * but uses the system-notice button colour and no underline.
 */
package com.ellerio.story72h.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ellerio.story72h.R;

class SystemNoticeTagSpan extends ClickableSpan {

    final SytemNoticeActivity activity;
    final Long tagId;
    final String tagName;

    SystemNoticeTagSpan(SytemNoticeActivity activity, Long tagId, String tagName) {
        this.activity = activity;
        this.tagId = tagId;
        this.tagName = tagName;
    }

    @Override
    public void onClick(View widget) {
        TagDetailParams params = new TagDetailParams();
        params.tagId = tagId;
        params.tagName = tagName;
        TagDetailActivity2.start(activity, params);

        activity.noticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the link colour and underline first; the two lines after it
        // override both.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.system_notice__btn__colors));
        ds.setUnderlineText(false);
    }
}
