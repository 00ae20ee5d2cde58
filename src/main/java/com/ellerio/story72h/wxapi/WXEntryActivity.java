/*
 * Receives WeChat SDK callbacks and runs the login flow that follows a WeChat auth response. A
 * caller first invokes the static authPrepare to store a result callback and auth type. WeChat
 * then launches this activity, and onCreate passes the intent to the SDK, which calls onReq or
 * onResp. An auth response with a code starts the access-token request, which may be followed by
 * the user-info request, through the callback classes in this package. The auth paths end by
 * delivering a result to the stored callback, or by starting the app when none is set, and then
 * clear the static state and finish.
 */
package com.ellerio.story72h.wxapi;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.HomeActivity;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.activity.stack.ActivityStack;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.PreferenceHolder;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.wx.WxAccessTokenEngine;
import com.ellerio.story72h.engine.wx.WxUserInfoEngine;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Static because authPrepare runs without an activity instance; it holds the caller's callback
     * until resetAuthState clears it. It is declared raw, so it can receive beans of either type.
     */
    static ResultCallback resultCallback;
    /**
     * Read by AccessTokenCallback to decide whether to chain the user-info request; resetAuthState
     * restores this default.
     */
    static AuthRequestType authType = AuthRequestType.getAccessTokenAndUserInfo;

    /**
     * Set when an auth response arrives and cleared by authPrepare; onDestroy sends a cancel
     * result only while it is set.
     */
    private static boolean authPending;
    private IWXAPI wxApi;

    @EngineInject(WxAccessTokenEngine.class)
    private WxAccessTokenEngine accessTokenEngine;
    @EngineInject(WxUserInfoEngine.class)
    private WxUserInfoEngine userInfoEngine;

    /**
     * False while an access-token or user-info request is running, so onBackPressed ignores back;
     * both callback classes set it true again.
     */
    boolean backAllowed;

    /**
     * Code from the last successful auth response, reused by the network-error retry.
     */
    String authCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry_view);

        // If reading the launch extras throws, the activity finishes before the WeChat API is
        // touched.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.getSerializable("no");
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        initWxApi();

        backAllowed = true;
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.logInfo(className, "WXEntryActivity::onReq(" + req + ")");

        switch (req.getType()){
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) req);
                break;
            default:
        }

        // Every request ends with this activity finishing, whether or not its type was handled.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.logInfo(className, "WXEntryActivity::onResp(" + resp + ")");

        // Only auth responses start the token flow; other responses, such as share results, just
        // finish the activity.
        if (resp instanceof SendAuth.Resp) {
            handleAuthResponse(resp.errCode, ((SendAuth.Resp) resp).code, resp.transaction);
        }
        else if (resp instanceof SendMessageToWX.Resp) {
            finish();
        }
        else {
            finish();
        }
    }

    private void handleAuthResponse(int errCode, String code, String transaction) {
        // Set first so that, from here on, destroying the activity sends a cancel result to a
        // callback that is still set.
        authPending = true;

        if (resultCallback == null) {
            // Diagnostics only: compares the process id and transaction saved by authPrepare with
            // the current ones, since a new process would have lost the static callback.
            String info1 = "\nProcessId4OnStartWxAuth: " + PreferenceHolder.getPrefs().getInt("process_id_on_start_wx_auth", -1);
            String info2 = "\nProcessId4Current: " + Process.myPid();

            String info3 = "\nTransaction4OnStartWxAuth: " + PreferenceHolder.getPrefs().getString("transaction_on_start_wx_auth", "none");
            String info4 = "\nTransaction4CurrentResp: " + transaction;

            LogUtils.logError(className, "ResultCallback is null, must call WXEntryActivity.authPrepare(ResultCallback, Operate) before send Wx auth request.\n" + info1 + info2 + "\n" + info3 + info4);
        }

        // Denied or failed auth shows a dialog whose confirm button calls cancelAuth; a user
        // cancel reports the cancel at once.
        switch (errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                showAuthError("认证被拒绝");
                LogUtils.logError(className, "WeChat auth denied.");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                cancelAuth();
                LogUtils.logError(className, "WeChat auth cancel.");
                break;
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.logInfo(className, "WeChat auth success.");
                // Kept so RetryAuthClickListener can resend the same code.
                authCode = code;
                requestAccessToken(authCode);
                break;
            default:
                showAuthError("认证失败，请退出重试");
                LogUtils.logError(className, "WeChat auth failed.");
                break;
        }
    }

    private void showAuthError(String errMsg) {
        showErrorDialog("微信认证失败: " + errMsg);
    }

    /**
     * Used for access-token failures. The dialog can't be cancelled, so the user must pick retry,
     * which resends authCode, or exit, which finishes and lets onDestroy send the cancel.
     */
    void showNetworkError(int netErrCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("获取微信信息失败, 网络错误: " + netErrCode);
        builder.setCancelable(false);
        builder.setPositiveButton("重试", new RetryAuthClickListener(this));
        builder.setNegativeButton("退出", new ExitAuthClickListener(this));
        builder.show();
    }

    /**
     * Used for user-info failures; exit hands resultMsg and obj to the callback, and retry repeats
     * the user-info request with the token from WxSession.
     */
    void showUserInfoError(ResultMsg resultMsg, Object obj, String errMsg) {
        //微信接口访问失败
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("获取微信信息失败: " + errMsg);
        builder.setCancelable(false);
        builder.setNegativeButton("退出", new ResultExitClickListener(this, resultMsg, obj));
        builder.setPositiveButton("重试", new AuthRetryClickListener(this));

        builder.show();
    }

    final void requestAccessToken(String code) {
        backAllowed = false;
        accessTokenEngine.requestAccessToken(code, new AccessTokenCallback(this));
    }

    final void requestUserInfo(String accessToken, String openid) {
        backAllowed = false;
        userInfoEngine.requestUserInfo(accessToken, openid, new UserInfoCallback(this));
    }

    private void showErrorDialog(String errMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errMsg);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new AuthConfirmClickListener(this));
        builder.show();
    }

    final void cancelAuth() {
        // State 0 with null data is the cancel result; onDestroy sends the same shape.
        ResultMsg resultMsg = new ResultMsg();
        resultMsg.state = 0;
        resultMsg.logMsg = "auth cancel or failed.";
        if (resultCallback != null) {
            resultCallback.onResult(resultMsg, null);
        }
        else {
            Story72hApp.startApp();
        }

        resetAuthState();
    }

    private void handleShowMessage(ShowMessageFromWX.Req req) {
        WXMediaMessage wxMsg = req.message;
        WXMediaMessage.IMediaObject wxMediaObj = wxMsg.mediaObject;
        if (wxMediaObj.type() == WXMediaMessage.IMediaObject.TYPE_APPDATA) {
            String extraUri = ((WXAppExtendObject) wxMediaObj).extInfo;
            String uri = "story72h://view_story?" + extraUri;
            LogUtils.logInfo(className, "From Wx: " + uri);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        }
    }

    private void openHomeActivity() {
        ActivityStack.finishAll();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // back is ignored while a WeChat request is running
        if (backAllowed) {
            super.onBackPressed();
        }
    }

    /**
     * Clears the static callback so no later path, onDestroy included, can report to it again, and
     * restores the default auth type; the isFinishing check avoids a second finish.
     */
    final void resetAuthState() {
        resultCallback = null;
        authType = AuthRequestType.getAccessTokenAndUserInfo;
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Must be called before a WeChat auth request is sent. Keeps the callback and the operation
     * in static fields for the auth response, and stores the current process id and the
     * transaction in the preferences.
     *
     * @param resultCallback the callback that receives the auth result
     * @param operate   the reason of why need wx auth
     * @param transaction the transaction of the auth request
     */
    public static void authPrepare(ResultCallback resultCallback, AuthRequestType operate, String transaction) {
        // Rejects null so the auth flow has a callback to report to.
        if (resultCallback == null) {
            throw new IllegalArgumentException("ResultCallback is null.");
        }
        WXEntryActivity.resultCallback = resultCallback;
        PreferenceHolder.getPrefs().edit().putInt("process_id_on_start_wx_auth", Process.myPid()).commit();
        PreferenceHolder.getPrefs().edit().putString("transaction_on_start_wx_auth", transaction).commit();
        WXEntryActivity.authType = operate;
        // Clears any flag left by an earlier response, so an entry activity destroyed before this
        // auth's response sends no cancel result to the new callback.
        WXEntryActivity.authPending = false;
    }

    @Override
    protected void onDestroy() {
        // after an auth response, a callback that is still set gets a cancel result
        if (authPending) {
            if (resultCallback != null) {
                ResultMsg resultMsg = new ResultMsg();
                resultMsg.state = 0;
                resultMsg.logMsg = "auth cancel.";
                resultCallback.onResult(resultMsg, null);
            }

            // Also runs when the callback was already cleared; then finish is skipped because the
            // activity is already finishing.
            resetAuthState();
        }

        super.onDestroy();
    }
}
