/*
 * Builder for DaggerBannerComponent: build() uses a fresh BannerModule when none was set, while
 * setBannerModule rejects null with a NullPointerException.
 */
package com.ellerio.story72h.di;

public final class BannerComponentBuilder {
    BannerModule beanMakerModule;

    /**
     * Package-private; instances are obtained through DaggerBannerComponent.builder().
     */
    BannerComponentBuilder() {
    }

    public BannerComponent build() {
        if (beanMakerModule == null) {
            this.beanMakerModule = new BannerModule();
        }
        return new DaggerBannerComponent(this);
    }

    public BannerComponentBuilder setBannerModule(BannerModule beanMakerModule) {
        if (beanMakerModule == null) {
            throw new NullPointerException("beanMakerModule");
        }
        this.beanMakerModule = beanMakerModule;
        return this;
    }
}
