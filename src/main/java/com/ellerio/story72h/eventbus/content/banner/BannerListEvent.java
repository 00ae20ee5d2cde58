/*
 * Event carrying a list of banners; the list may be null.
 */
package com.ellerio.story72h.eventbus.content.banner;

import com.ellerio.story72h.bean.net.Banner;

import java.util.List;

public class BannerListEvent {
    public List<Banner> banners;
}
