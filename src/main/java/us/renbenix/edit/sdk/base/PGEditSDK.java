/*
 * Starts a photo edit by first asking PGEditCoreAPI to install effects and then launching the
 * caller's chosen activity for a result, and reads the edited photo back from the returned intent.
 * startEdit stores the caller activity, target activity class, source path and destination path in
 * instance fields. It then hands this object to an EffectInstallCallback, and jumpToEditActivity
 * later reads those same fields to build the launch intent. That shared state means startEdit must
 * run before jumpToEditActivity, and a second startEdit before the launch overwrites the first
 * request. handleEditResult turns the "output_file" extra of the result intent into a
 * PGEditResult.
 */
package us.renbenix.edit.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import us.renbenix.edit.sdk.core.PGEditCoreAPI;
import us.renbenix.edit.sdk.core.utils.EditLogger;
import us.renbenix.edit.sdk.core.utils.ImageUtils;

public class PGEditSDK {

    /**
     * instance() hands out this object, so every caller shares the same pending-edit fields.
     */
    private static final PGEditSDK PG_MIX_SDK = new PGEditSDK();
    private static final PGEditSDK PG_EDIT_SDK = new PGEditSDK();
    private static final String TAG = PGEditSDK.class.getSimpleName();

    private static final String PG_MIX_SDK_PREF_FILE_NAME = "pg_mix_sdk_prefs";
    public static final int PG_EDIT_SDK_REQUEST_CODE = 50016;
    private static final String PG_COMPOSITE_SDK_API_INSTALLS = "pg_composite_sdk_installs";
    public static final int PG_EDIT_SDK_RESULT_CODE_CANCEL = 1;
    public static final int PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED = 2;

    public static final String PG_EDIT_SDK_DATA_INIT = "PG_EDIT_SDK_DATA_INIT";
    public static final String PG_EDIT_SDK_SHADER_CHECKED = "PG_EDIT_SDK_SHADER_CHECKED";
    public static final String PG_EDIT_SDK_SHADER_CHECK_RESULT = "PG_EDIT_SDK_SHADER_CHECK_RESULT";

    ProgressDialog mProgressDialog;
    String mFilePath;
    Activity mActivity;
    Class mClazz;
    private String mDestFilePath;
    private Context mContext;

    private PGEditSDK() {}

    public static PGEditSDK instance() {
        return PG_MIX_SDK;
    }

    /**
     * A null input skips the launch but still clears the activity, class and source path;
     * mDestFilePath is kept until the next startEdit overwrites it.
     */
    final void jumpToEditActivity(String input) {
        if (input != null) {
            Intent intent = new Intent(mActivity, mClazz);
            intent.putExtra("input", input);
            intent.putExtra("output_file", mDestFilePath);
            mActivity.startActivityForResult(intent, PG_EDIT_SDK_REQUEST_CODE);
        }
        mActivity = null;
        mClazz = null;
        mFilePath = null;
    }

    /**
     * The task receives a two-element array: index 0 is the source photo path and index 1 is the
     * directory for installed effects.
     */
    private void startEditInternal(Activity activity, Class clzz, String filePath) {

        String effectDirPath = CachePaths.getEffectDirPath(activity);

        // 需要install effects
        EffectInstallTask task = new EffectInstallTask(this);
        // 设定特效下载存放目录
        String[] params = new String[2];
        params[0] = filePath;
        params[1] = effectDirPath;
        task.execute(params);
    }

    public String getKey(Context context) {
        return PGEditCoreAPI.getEffectKey(context);
    }

    /**
     * data must not be null; without an "output_file" extra the returned result has neither path
     * nor thumbnail.
     */
    public PGEditResult handleEditResult(Intent data) {
        PGEditResult mixSDKResult = new PGEditResult();
        String photoPath = data.getStringExtra("output_file");
        if (photoPath != null) {
            mixSDKResult.setReturnPhotoPath(photoPath);
            mixSDKResult.setThumbNail(ImageUtils.createThumbnail(photoPath, 500, true));
        }
        return mixSDKResult;
    }

    public void initSDK(Application application){
        PGEditCoreAPI.init(application);

    }

    /**
     * The check is an exact contains() on the list returned for this context, so the function name
     * must match an entry character for character.
     */
    public boolean isFunctionEnable(String function,Context context) {
        return PGEditCoreAPI.getFunctionList(context).contains(function);
    }

    /**
     * Logging is turned off before the install starts, and the callback gets this instance so the
     * launch can read the fields stored here.
     */
    public void startEdit(Activity activity, Class clzz, String filePath, String destFilePath) {

        EditLogger.setEnabled(false);
        this.mActivity = activity;
        this.mClazz = clzz;
        this.mFilePath = filePath;
        this.mDestFilePath = destFilePath;
        PGEditCoreAPI.installEffects(new EffectInstallCallback(this));
    }

}
