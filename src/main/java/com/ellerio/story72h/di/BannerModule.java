/*
 * Dagger module supplying three Banner values told apart by the @Named qualifiers new, hot and
 * tag. Each method builds a new Banner on every call with a fixed type; the new and tag banners
 * also get a cover image address.
 */
package com.ellerio.story72h.di;

import com.ellerio.story72h.bean.net.Banner;
import com.ellerio.story72h.bean.net.Tag;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

// 让Dagger感知类型
@Module
public class BannerModule {

    @Provides
    @Named("new")
    Banner provideNewBanner() {
        Banner banner = new Banner();
        banner.type = 3;
        banner.cover_url = "http://file.cdn.example/banner/wgx8pi.jpg";
        return banner;
    }

    @Provides
    @Named("hot")
    Banner provideHotBanner() {
        Banner banner = new Banner();
        banner.type = 1;
        return banner;
    }

    /**
     * Only this banner carries a Tag, with a fixed id and name.
     */
    @Provides
    @Named("tag")
    Banner provideTagBanner() {
        Banner banner = new Banner();
        banner.type = 2;
        Tag tag = new Tag();
        tag.tag_id = 11100L;
        tag.name = "#\u6606\u866b\u8bb0";
        banner.cover_url = "http://file.cdn.example/banner/db7hgu.jpg";
        banner.tag = tag;
        return banner;
    }

}
