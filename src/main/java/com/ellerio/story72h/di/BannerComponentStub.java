package com.ellerio.story72h.di;

/**
 * Has no members and declares no behaviour at all.
 */
class BannerComponentStub {
}
