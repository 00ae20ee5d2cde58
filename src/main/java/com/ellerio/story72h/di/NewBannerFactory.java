/*
 * Dagger factory for the banner named new: each get() calls BannerModule.provideNewBanner and
 * returns the result, throwing a NullPointerException if the module returned null, since that
 * provider method is not marked @Nullable.
 */
package com.ellerio.story72h.di;

import com.ellerio.story72h.bean.net.Banner;

import dagger.internal.Factory;

public final class NewBannerFactory implements Factory<Banner> {

    private final BannerModule module;

    @Override
    public Banner get() {
        return getBanner();
    }

    public NewBannerFactory(BannerModule module) {
        assert module != null;
        this.module = module;
    }

    public Banner getBanner() {
        Banner banner = module.provideNewBanner();
        if (banner == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return banner;
    }

    public static Factory<Banner> create(BannerModule module) {
        return new NewBannerFactory(module);
    }
}
