/*
 * Receives the three named banners by field injection and returns them, in the order new, hot,
 * tag, in a new list on each getBannerList call.
 */
package com.ellerio.story72h.di;

import com.ellerio.story72h.bean.net.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BannerProvider {

    @Inject
    @Named("new")
    Banner newBanner;
    @Inject
    @Named("hot")
    Banner hotBanner;
    @Inject
    @Named("tag")
    Banner tagBanner;

    @Inject
    public BannerProvider() {
    }

    public List<Banner> getBannerList() {
        List<Banner> list = new ArrayList<>();
        Collections.addAll(list, newBanner, hotBanner, tagBanner);
        return list;
    }
}
