/*
 * Dagger factory whose get() constructs a new BannerProvider and then runs the members injector on
 * it, so each call yields a separate provider with its banner fields already filled.
 */
package com.ellerio.story72h.di;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerProviderFactory implements Factory<BannerProvider> {
    private final MembersInjector<BannerProvider> membersInjector;

    @Override
    public BannerProvider get() {
        return createProvider();
    }

    public BannerProviderFactory(MembersInjector<BannerProvider> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public BannerProvider createProvider() {
        BannerProvider instance = new BannerProvider();
        // The empty constructor sets no banners; this call fills them.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BannerProvider> create(
            MembersInjector<BannerProvider> membersInjector) {
        return new BannerProviderFactory(membersInjector);
    }

}
