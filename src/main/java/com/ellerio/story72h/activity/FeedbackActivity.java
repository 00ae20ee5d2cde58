/*
 * Hosts a feedback web page in a WebView inside a swipe-to-close container. onCreate inflates the
 * layout by hand, injects views into it, wires clicks, attaches SwipeBack with that layout as
 * content, then configures and loads the page. File picks requested by the page go through
 * FeedbackChromeClient, which stores the page's callback in uploadCallback and starts a chooser;
 * onActivityResult hands the picked Uri back and clears the field. handleJsCall and buildAuthJson
 * supply login state for calls from the page, and back steps through page history before leaving.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.engine.WxAuthEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.session.WxSession;
import com.ellerio.story72h.util.DebugLog;
import com.ellerio.story72h.util.LoginHelper;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    private static final int REQUEST_CODE_SELECT_IMAGE = 10001;
    @InjectView(R.id.feedback_back_iv)
    public View mBackView;
    @InjectView(R.id.feedback_title_ll)
    public View mTopView;
    @InjectView(R.id.feedback_webview)
    public WebView mWebView;


    @EngineInject(WxAuthEngine.class)
    private WxAuthEngine authEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup views
        View contentView = View.inflate(this, R.layout.activity_feedback, null);
        // Injects against the inflated view rather than the activity, because this layout only
        // becomes the activity's content when SwipeBack sets it below.
        ButterKnife.inject(this, contentView);

        // Needs the injected views, so it must run after the inject call.
        setupClickListeners();

        // setup SwipeBack
        SwipeBack.attach(this, Position.LEFT).setContentView(contentView).setSwipeBackView(2130903180);

        setupWebView();
    }

    private void setupClickListeners() {
        FeedbackOnClickListener listener = new FeedbackOnClickListener(this);
        mBackView.setOnClickListener(listener);
        mTopView.setOnClickListener(listener);
    }

    @SuppressWarnings("NewApi")
    private void setupWebView() {
        // feedback webview
        mWebView.setWebViewClient(new FeedbackWebViewClient(this));
        mWebView.setWebChromeClient(new FeedbackChromeClient(this));


        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSavePassword(false);

        String url = "https://support.qq.com/touch/?fid=1129&p=cmts";

        mWebView.loadUrl(url);
    }

    /**
     * Holds the page's pending file-chooser callback between openFileChooser and onActivityResult;
     * it is null when no pick is pending.
     */
    ValueCallback<Uri> uploadCallback;

    long timestamp;

    class FeedbackChromeClient extends WebChromeClient {

        FeedbackActivity feedbackActivity;

        FeedbackChromeClient(FeedbackActivity feedbackActivity) {
            this.feedbackActivity = feedbackActivity;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            feedbackActivity.uploadCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(acceptType);
            feedbackActivity.startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_CODE_SELECT_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
            if (uploadCallback != null) {
                // A cancelled pick or an absent intent leaves result null, and the callback still
                // receives that null.
                Uri result = null;
                if (intent != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        result = intent.getData();
                    }
                }
                // send the uri to callback
                uploadCallback.onReceiveValue(result);
                // Cleared so that a later result with the same request code cannot reuse a
                // callback that has already been answered.
                uploadCallback = null;
            }
        }
    }

    final void handleJsCall(String apiName, WebView webView) {
        // When not authorized, the user is sent to login and the page call is not answered here;
        // otherwise authorization runs, and FeedbackAuthCallback gets the api name and WebView to
        // reply to.
        if (!authEngine.isAuthorized()) {
            LoginHelper.gotoLogin(this);
        } else {
            authEngine.authorize(new FeedbackAuthCallback(this, apiName, webView));
        }
    }

    public String buildAuthJson() {
        WxSession session = WxSession.getInstance();
        // Stays "{}" if building the object throws, so callers always get a JSON string; on
        // success it holds type, access token, open id and consumer key from the current
        // WxSession.
        String authJson = "{}";
        try {
            JSONObject authObj = new JSONObject();
            authObj.put("type", "wx");
            authObj.put("accessToken", session.getAccessToken());
            authObj.put("openID", session.getOpenId());
            authObj.put("consumerKey", "");
            authJson = authObj.toString();
        } catch (Exception e) {
            DebugLog.d(TAG, "" + e);
            e.printStackTrace();
        }
        return authJson;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and only leaves the activity once there is no
        // earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
