/*
 * Fills the three banner fields of BannerProvider from three Banner providers given in the order
 * new, hot, tag. All three share the type Banner, so the argument order alone decides which banner
 * lands in which field.
 */
package com.ellerio.story72h.di;

import com.ellerio.story72h.bean.net.Banner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerProviderMembersInjector implements MembersInjector<BannerProvider> {

    private final Provider<Banner> newBannerProvider;
    private final Provider<Banner> hotBannerProvider;
    private final Provider<Banner> tagBannerProvider;

    public BannerProviderMembersInjector(
            Provider<Banner> newBannerProvider,
            Provider<Banner> hotBannerProvider,
            Provider<Banner> tagBannerProvider) {
        assert newBannerProvider != null;
        this.newBannerProvider = newBannerProvider;
        assert hotBannerProvider != null;
        this.hotBannerProvider = hotBannerProvider;
        assert tagBannerProvider != null;
        this.tagBannerProvider = tagBannerProvider;
    }

    @Override
    public void injectMembers(BannerProvider instance) {
        // A null target fails at once with a NullPointerException instead of on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() anew; with the factories used here, that builds fresh Banner
        // objects every time.
        instance.newBanner = newBannerProvider.get();
        instance.hotBanner = hotBannerProvider.get();
        instance.tagBanner = tagBannerProvider.get();
    }

    public static MembersInjector<BannerProvider> create(
            Provider<Banner> newBannerProvider,
            Provider<Banner> hotBannerProvider,
            Provider<Banner> tagBannerProvider) {
        return new BannerProviderMembersInjector(
                newBannerProvider, hotBannerProvider, tagBannerProvider);
    }
}
