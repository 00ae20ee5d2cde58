// Stand-in for the photo-edit SDK's EffectInstallTask (not served by any registry). params[0] is the photo, params[1]
// the effect folder; there are no effect packs to unpack here, so the folder is only made, then the editor opens.
package us.renbenix.edit.sdk.base;

import android.os.AsyncTask;

import java.io.File;

class EffectInstallTask extends AsyncTask<String, Void, String> {
    private final PGEditSDK sdk;

    EffectInstallTask(PGEditSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    protected String doInBackground(String... params) {
        new File(params[1]).mkdirs();
        return params[0];
    }

    @Override
    protected void onPostExecute(String filePath) {
        sdk.jumpToEditActivity(filePath);
    }
}
