/*
 * Singleton holding WeChat authorization state: access and refresh tokens, openid, and the
 * timestamps from which both expiration times are derived. init must run before getInstance, which
 * throws otherwise; init loads every field from SharedPreferences once. Each setter commits its
 * value at once, and the union id is read and written through CurrentSession, not stored here.
 */
package com.ellerio.story72h.session;

import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.PreferenceHolder;

/**
 * 微信登陆所需要的一些数据，所有数据需要实时保存到磁盘。
 */
public class WxSession {
    private static final String TAG = WxSession.class.getSimpleName();

    /**
     * volatile so that the double-checked creation in init hands other threads a fully built
     * instance.
     */
    private static volatile WxSession instance;

    private String accessToken;
    private String refreshToken;
    private String openid;

    // 绝对过去时间
    private long lastTime4RefreshAccessToken;
    private long lastTime4Auth;

    private long accessTokenExpiration;
    private long refreshTokenExpiration;

    private WxSession() {
        loadPreferences();
    }

    private void loadPreferences() {
        accessToken = PreferenceHolder.getPrefs().getString("wx_access_token", "");
        refreshToken = PreferenceHolder.getPrefs().getString("wx_refresh_token", "");
        openid = PreferenceHolder.getPrefs().getString("wx_openid", "");

        lastTime4RefreshAccessToken = PreferenceHolder.getPrefs().getLong("wx_last_time_4_refresh_token", 0);
        lastTime4Auth = PreferenceHolder.getPrefs().getLong("wx_last_time_4_auth", 0);
        accessTokenExpiration = PreferenceHolder.getPrefs().getLong("wx_access_token_expiration", 0);
        refreshTokenExpiration = PreferenceHolder.getPrefs().getLong("wx_refresh_token_expiration", 0);
    }

    /**
     * A repeated call only logs a warning and keeps the first instance; the lock is
     * CurrentSession.class, the same monitor CurrentSession.getInstance uses, so the two
     * first-time creations wait on each other.
     */
    public static void init() {
        if (instance == null) {
            synchronized (CurrentSession.class) {
                if (instance == null) {
                    instance = new WxSession();
                    LogUtils.logInfo(TAG, "WxSession initialize.");
                } else {
                    LogUtils.logWarn(TAG, "WxSession was initialized.");
                }
            }
        } else {
            LogUtils.logWarn(TAG, "WxSession was initialized.");
        }
    }

    /**
     * 获取微信的会话，该微信会话数据在没有登陆的情况下无任何用处，请勿访问！
     *
     * @return 该微信会话数据在没有登陆的情况下无任何用处，请勿访问！
     */
    public static WxSession getInstance() {
        if (instance == null) {
            // There is no lazy creation here, so any call before init fails at once.
            throw new IllegalStateException("WxSession is not initialize.");
        }
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        // Stored as given, with no trim or null check; a null value removes the key, so the next
        // load reads an empty string.
        this.accessToken = accessToken;
        PreferenceHolder.getPrefs().edit().putString("wx_access_token", this.accessToken).commit();
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        PreferenceHolder.getPrefs().edit().putString("wx_refresh_token", this.refreshToken).commit();
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
        PreferenceHolder.getPrefs().edit().putString("wx_openid", this.openid).commit();
    }

    public String getWxUnionId() {
        // The union id lives only in CurrentSession, so CurrentSession.logout clears it for this
        // class too.
        return CurrentSession.getInstance().getWxUnionId();
    }

    public void setWxUnionId(String wxUnionId) {
        CurrentSession.getInstance().setWxUnionId(wxUnionId);
    }

    public long getLastTime4RefreshAccessToken() {
        return lastTime4RefreshAccessToken;
    }

    public void updateAccessToken(long lastTime4RefreshAccessToken, long tokenExpiresIn) {
        this.lastTime4RefreshAccessToken = lastTime4RefreshAccessToken;
        // The expiration is start time plus duration, in whatever unit the caller uses for both:
        // 1,000,000 and 7,200,000 give 8,200,000. The two values are then committed in two
        // separate writes.
        this.accessTokenExpiration = this.lastTime4RefreshAccessToken + tokenExpiresIn;

        PreferenceHolder.getPrefs().edit().putLong("wx_access_token_expiration", this.accessTokenExpiration).commit();
        PreferenceHolder.getPrefs().edit().putLong("wx_last_time_4_refresh_token", this.lastTime4RefreshAccessToken).commit();
    }

    public long getLastTime4Auth() {
        return lastTime4Auth;
    }

    public void setLastTime4Auth(long lastTime4Auth) {
        this.lastTime4Auth = lastTime4Auth;
        // The refresh expiration is fixed at seven days after auth: 7 × 24 × 60 × 60 × 1000 =
        // 604,800,000, which is milliseconds, so lastTime4Auth must be in milliseconds too.
        this.refreshTokenExpiration = this.lastTime4Auth + (7L * 24 * 60 * 60 * 1000);

        // Unlike updateAccessToken, both values go out in one commit.
        PreferenceHolder.getPrefs().edit().putLong("wx_refresh_token_expiration", this.refreshTokenExpiration).putLong("wx_last_time_4_auth", this.lastTime4Auth).commit();
    }

    public long getAccessTokenExpiration() {
        // Derived only, written by updateAccessToken; there is no setter that takes it directly.
        return accessTokenExpiration;
    }

    public long getRefreshTokenExpiration() {
        return refreshTokenExpiration;
    }

    @Override
    public String toString() {
        return "WxSession{" +
                "mAccessToken='" + accessToken + '\'' +
                ", mRefreshToken='" + refreshToken + '\'' +
                ", mOpenid='" + openid + '\'' +
                ", mAccessTokenExpiration=" + accessTokenExpiration +
                ", mRefreshTokenExpiration=" + refreshTokenExpiration +
                ", mLastTime4RefreshAccessToken=" + lastTime4RefreshAccessToken +
                ", mLastTime4Auth=" + lastTime4Auth +
                '}';
    }
}
