/*
 * Dagger component, built from BannerModule, whose single method returns a BannerProvider.
 */
package com.ellerio.story72h.di;

import dagger.Component;

import javax.inject.Singleton;

/**
 * <p>
 * BannerComponent的作用就是告诉你，我要一个BannerProvider。
 */
@Singleton
@Component(modules = {BannerModule.class})
public interface BannerComponent {
    BannerProvider getBannerProvider();
}
