// Stand-in for the photo-edit SDK's EffectInstallCallback (not served by any registry): once the effects are
// installed, the editor is opened on the photo that PGEditSDK.startEdit stored.
package us.renbenix.edit.sdk.base;

class EffectInstallCallback implements Runnable {
    private final PGEditSDK sdk;

    EffectInstallCallback(PGEditSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.jumpToEditActivity(sdk.mFilePath);
    }
}
