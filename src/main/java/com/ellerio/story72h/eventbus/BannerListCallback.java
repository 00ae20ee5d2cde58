/*
 * Filters a banner-list response and publishes what is left on the default EventBus. Only a
 * success state of 1 is handled. Banners of type 1 and 3 are always kept. Type 2 is kept only when
 * it carries a tag with a non-null id, and every other type is dropped. A BannerListEvent goes out
 * only when at least one banner survives the filter.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.Banner;
import com.ellerio.story72h.bean.net.resp.GetBannerListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.content.banner.BannerListEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class BannerListCallback extends BaseEngine.ResultCallback<GetBannerListRespBean> {
    final MainEventDispatcher dispatcher;

    BannerListCallback(MainEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetBannerListRespBean respBean) {
        // Any state other than 1 falls to the default branch and returns, so a failed request
        // posts nothing.
        switch (resultMsg.state) {
            case 1:
                List<Banner> bannerList = respBean.resp_data.banner_list;
                if (bannerList != null && !bannerList.isEmpty()) {
                    List<Banner> cleanList = new ArrayList<>();
                    for (Banner banner : bannerList) {
                        // Types other than 1, 2 and 3 match no case, so they are never added to
                        // cleanList.
                        switch (banner.type) {
                            case 1:
                            case 3:
                                cleanList.add(banner);
                                break;
                            case 2:
                                // tag banners are only kept when they point at a tag
                                if (banner.tag != null && banner.tag.tag_id != null) {
                                    cleanList.add(banner);
                                    break;
                                } else {
                                    break;
                                }
                        }
                    }
                    // If every banner is filtered out, nothing is posted. For example, two type 2
                    // banners with null tags give an empty cleanList, so no event is sent.
                    if (!cleanList.isEmpty()) {
                        BannerListEvent bannerListEvent = new BannerListEvent();
                        bannerListEvent.banners = cleanList;
                        EventBus.getDefault().post(bannerListEvent);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
