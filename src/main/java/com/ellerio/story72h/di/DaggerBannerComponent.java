/*
 * Wires the banner graph: initialize turns the builder's module into three banner factories, feeds
 * them to a members injector, and wraps that in a BannerProvider factory. getBannerProvider
 * returns a newly built provider from it on each call. create() is builder().build() with the
 * default module.
 */
package com.ellerio.story72h.di;

import com.ellerio.story72h.bean.net.Banner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerBannerComponent implements BannerComponent {
    private Provider<Banner> newBannerProvider;

    private Provider<Banner> hotBannerProvider;

    private Provider<Banner> tagBannerProvider;

    private MembersInjector<BannerProvider> membersInjector;

    private Provider<BannerProvider> bannerProviderProvider;

    DaggerBannerComponent(BannerComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BannerComponentBuilder builder() {
        return new BannerComponentBuilder();
    }

    public static BannerComponent create() {
        return builder().build();
    }

    /**
     * Order matters: the banner providers must exist before the injector is created, and the
     * injector before the provider factory, or null fields would be passed in.
     */
    private void initialize(final BannerComponentBuilder builder) {
        this.newBannerProvider = NewBannerFactory.create(builder.beanMakerModule);

        this.hotBannerProvider = HotBannerFactory.create(builder.beanMakerModule);

        this.tagBannerProvider = TagBannerFactory.create(builder.beanMakerModule);

        this.membersInjector = BannerProviderMembersInjector.create(
                newBannerProvider, hotBannerProvider, tagBannerProvider);

        this.bannerProviderProvider = BannerProviderFactory.create(membersInjector);
    }

    @Override
    public BannerProvider getBannerProvider() {
        return bannerProviderProvider.get();
    }
}
