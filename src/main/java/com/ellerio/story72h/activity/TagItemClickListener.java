/*
 * Opens the target of a clicked system notice. It opens a tag detail page when the item has a
 * usable extra id and url, otherwise a story page when it has a media id.
 */
package com.ellerio.story72h.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * SystemNoticeAdapter条目的点击监听
 */
class TagItemClickListener implements View.OnClickListener {

    final SystemNoticeAdapter adapter;

    final SystemNoticeItem item;

    TagItemClickListener(SystemNoticeAdapter adapter, SystemNoticeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A null or -1 extra id, or an empty url, means no tag; the url then doubles as the tag
        // name. An item with neither a tag nor a media id does nothing.
        if(item.getExtraId() != null && item.getExtraId() != -1 && !TextUtils.isEmpty(item.getUrl())) {
            //打开话题(扩展类型的话题)
            TagDetailParams params = new TagDetailParams();
            params.tagId = item.getExtraId();
            params.tagName = item.getUrl();
            TagDetailActivity2.start(adapter.context, params);
        }
        else if (item.getMediaId() != null) {
            StoryDetailsActivity.start(item.getMediaId(), adapter.context);
        }

    }
}
