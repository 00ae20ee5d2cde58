/*
 * Process-wide singleton holding the signed-in user's session: identity, login mode, session key,
 * server URLs, upload size, user settings and per-user flags. The constructor loads every field
 * once from the preferences behind PreferenceHolder, and each setter updates its field and commits
 * it straight back, so memory and storage agree after each call; only sharing lives in memory
 * alone. WeChat login and registered-account login exclude each other through their setters, and
 * isLoggedIn checks whichever one is on. logout resets the identity fields through the same
 * setters, then unregisters push and stops the socket connection.
 */
package com.ellerio.story72h.session;

import android.content.Context;
import android.text.TextUtils;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.engine.util.AccountProcess;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.PreferenceHolder;
import com.ellerio.story72h.util.SessionKeyStore;
import com.ellerio.story72h.util.XgPushHelper;
import com.ellerio.story72h.socket.ConnectionManager;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 当前会话类(设置的一些选项除外)。
 */
@SuppressWarnings("FieldCanBeLocal")
public class CurrentSession {
    private static final String TAG = CurrentSession.class.getSimpleName();

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile CurrentSession instance;

    private String clientSessionId;
    /**
     * The getter returns this array itself, so a caller that writes into it changes the live
     * session key.
     */
    private byte[] sessionKey;
    private UserSettings2 userSettings;
    private long userId;
    private String wxUnionId;
    private String userName;
    private String userIcon;
    private String wxHeadImgUrl;
    private boolean newUser;
    private String webSocketUrl;
    private long userAttributeLastUpdate;
    private int uploadImagePixel; // 上传图片的边长最大值
    private String shareTagUrl;
    private boolean useWxLogin;
    private boolean registeredUserLogin;
    private String registeredUsername;
    private String accountName;

    // 仅保存在内存中，注销时重置
    private boolean sharing;
    // 是否已处理推荐关注用户
    private boolean handledCommendUsers;

    /**
     * userSettings must exist before loadPreferences runs, because that method calls
     * userSettings.load(); reversing the two lines would hit a null field.
     */
    private CurrentSession(Context context) {
        this.userSettings = new UserSettings2();

        loadPreferences();
    }

    private void loadPreferences() {
        // 存储版本号过旧时，清除之前版本的所有SP存储数据，并保存新的版本号
        int lastAppVersionCode = PreferenceHolder.getPrefs().getInt("app_version_code", 0);
        // A stored version below 18, including the 0 read when the key is missing, wipes every key
        // and then writes 54, so the wipe does not run again; the reads below then see only their
        // defaults.
        if (lastAppVersionCode < 18) {
            PreferenceHolder.getPrefs().edit().clear().putInt("app_version_code", 54).commit();
        }

        registeredUserLogin = PreferenceHolder.getPrefs().getBoolean("is_registered_user_login", false);
        registeredUsername = PreferenceHolder.getPrefs().getString("registered_username", "");
        // The account name is read through AccountProcess.getSavedPassword instead of a preference
        // key, and setAccountName writes it back through AccountProcess.savePassword.
        accountName = AccountProcess.getSavedPassword();
        useWxLogin = PreferenceHolder.getPrefs().getBoolean("is_use_wx_login", false);
        // Strings are trimmed again on load, matching the setters, which trim before saving.
        wxUnionId = PreferenceHolder.getPrefs().getString("wx_union_id", "").trim();
        userName = PreferenceHolder.getPrefs().getString("user_name", "").trim();
        clientSessionId = PreferenceHolder.getPrefs().getString("client_session_id", "0000000000000000").trim();
        wxHeadImgUrl = PreferenceHolder.getPrefs().getString("wx_head_img_url", "").trim();
        userIcon = PreferenceHolder.getPrefs().getString("user_icon", "").trim();
        // A stored id that trims to nothing falls back to the same sixteen-zero default as a
        // missing key.
        if (TextUtils.isEmpty(clientSessionId)) {
            clientSessionId = "0000000000000000";
        }
        sessionKey = SessionKeyStore.loadSessionKey(PreferenceHolder.getPrefs());
        // A missing or zero-length stored key gets a fresh one, but it is not saved here; it
        // reaches storage only through setSessionKey, so a restart before that call generates a
        // different key.
        if (sessionKey == null || sessionKey.length == 0) {
            // 生成随机会话密钥，每个字节取值1~254
            sessionKey = new byte[16];
            Random random = new SecureRandom();
            for (int i = 0; i < sessionKey.length; i++) {
                // nextInt(254) gives 0 to 253, and adding 1 gives 1 to 254, so no byte is ever
                // 0x00 or 0xFF; for example 254 is kept as the signed byte -2.
                sessionKey[i] = (byte) (random.nextInt(254) + 1);
            }
        }

        // -1 is the value when no user id is stored, and logout writes the same -1.
        userId = PreferenceHolder.getPrefs().getLong("user_id", -1);
        newUser = PreferenceHolder.getPrefs().getBoolean("is_new_user", true);
        userAttributeLastUpdate = PreferenceHolder.getPrefs().getLong("user_attribute_last_update", 0);
        uploadImagePixel = PreferenceHolder.getPrefs().getInt("upload_image_pixel", 0);
        // A floor only: a missing value (0) or 480 becomes 720, while 1080 is kept as it is;
        // setUploadImagePixel does not apply this floor, so a smaller value set at runtime lasts
        // until the next load.
        if (uploadImagePixel < 720) {
            uploadImagePixel = 720;
        }

        userSettings.load();
        webSocketUrl = PreferenceHolder.getPrefs().getString("web_socket_url", "").trim();
        shareTagUrl = PreferenceHolder.getPrefs().getString("share_tag_url", "").trim();
        handledCommendUsers = PreferenceHolder.getPrefs().getBoolean("is_handled_commend_users", false);
    }

    public static CurrentSession getInstance() {
        // The outer test skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from building two instances.
        if(instance == null) {
            synchronized (CurrentSession.class) {
                if (instance == null) {
                    // The first call anywhere performs the whole preference load on the calling
                    // thread.
                    instance = new CurrentSession(Story72hApp.getAppContext());
                    LogUtils.logInfo(TAG, "CurrentSession initialize.");
                }
            }
        }
        return instance;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public void setClientSessionId(String clientSessionId) {
        // null is saved as an empty string, which the next load turns into the sixteen-zero
        // default.
        this.clientSessionId = clientSessionId != null ? clientSessionId.trim() : "";
        // commit writes synchronously, so this setter and the ones like it wait for the disk write
        // before they return.
        PreferenceHolder.getPrefs().edit().putString("client_session_id", this.clientSessionId).commit();
    }

    public byte[] getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(byte[] sessionKey) {
        // The array is stored as given, not copied; later writes into it by the caller change the
        // session key.
        this.sessionKey = sessionKey;
        SessionKeyStore.saveSessionKey(PreferenceHolder.getPrefs(), this.sessionKey);
    }

    public boolean isUseWxLogin() {
        return useWxLogin;
    }

    public void setUseWxLogin(boolean useWxLogin) {
        this.useWxLogin = useWxLogin;
        // Turning this on clears registered login, and setRegisteredUserLogin(true) does the
        // reverse; each calls the other only with false, which calls nothing further, so the two
        // setters cannot loop.
        if (this.useWxLogin) {
            this.setRegisteredUserLogin(false);
        }
        PreferenceHolder.getPrefs().edit().putBoolean("is_use_wx_login", this.useWxLogin).commit();
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId != null ? wxUnionId.trim() : "";
        PreferenceHolder.getPrefs().edit().putString("wx_union_id", this.wxUnionId).commit();
    }

    public boolean isRegisteredUserLogin() {
        return registeredUserLogin;
    }

    public void setRegisteredUserLogin(boolean registeredUserLogin) {
        this.registeredUserLogin = registeredUserLogin;
        // Mirror of setUseWxLogin: the other flag is cleared and committed before this one is.
        if (this.registeredUserLogin) {
            this.setUseWxLogin(false);
        }
        PreferenceHolder.getPrefs().edit().putBoolean("is_registered_user_login", this.registeredUserLogin).commit();
    }

    public String getRegisteredUsername() {
        return registeredUsername;
    }

    public void setRegisteredUsername(String registeredUsername) {
        this.registeredUsername = registeredUsername != null ? registeredUsername.trim() : "";
        PreferenceHolder.getPrefs().edit().putString("registered_username", this.registeredUsername).commit();
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        // Unlike the other string setters this value is not trimmed; only null is replaced with an
        // empty string.
        this.accountName = (accountName != null ? accountName : "");
        AccountProcess.savePassword(this.accountName);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = (userName != null ? userName.trim() : "");
        PreferenceHolder.getPrefs().edit().putString("user_name", this.userName).commit();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
        PreferenceHolder.getPrefs().edit().putLong("user_id", this.userId).commit();
    }

    public String getWxHeadImgUrl() {
        return wxHeadImgUrl;
    }

    public void setWxHeadImgUrl(String wxHeadImgUrl) {
        this.wxHeadImgUrl = (wxHeadImgUrl != null ? wxHeadImgUrl.trim() : "");
        PreferenceHolder.getPrefs().edit().putString("wx_head_img_url", this.wxHeadImgUrl).commit();
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = (userIcon != null ? userIcon.trim() : "");
        PreferenceHolder.getPrefs().edit().putString("user_icon", this.userIcon).commit();
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
        PreferenceHolder.getPrefs().edit().putBoolean("is_new_user", this.newUser).commit();
    }

    public long getUserAttributeLastUpdate() {
        return userAttributeLastUpdate;
    }

    public void setUserAttributeLastUpdate(long userAttributeLastUpdate) {
        this.userAttributeLastUpdate = userAttributeLastUpdate;
        PreferenceHolder.getPrefs().edit().putLong("user_attribute_last_update", this.userAttributeLastUpdate).commit();
    }

    public int getUploadImagePixel() {
        return uploadImagePixel;
    }

    public void setUploadImagePixel(int uploadImagePixel) {
        // Saved exactly as given, without the 720 floor that loadPreferences applies.
        this.uploadImagePixel = uploadImagePixel;
        PreferenceHolder.getPrefs().edit().putInt("upload_image_pixel", this.uploadImagePixel).commit();
    }

    public String getWebSocketUrl() {
        return webSocketUrl;
    }

    public void setWebSocketUrl(String webSocketUrl) {
        this.webSocketUrl = (webSocketUrl != null ? webSocketUrl.trim() : "");
        PreferenceHolder.getPrefs().edit().putString("web_socket_url", this.webSocketUrl).commit();
    }

    public String getShareTagUrl() {
        return shareTagUrl;
    }

    public void setShareTagUrl(String shareTagUrl) {
        this.shareTagUrl = (shareTagUrl != null ? shareTagUrl.trim() : "");
        PreferenceHolder.getPrefs().edit().putString("share_tag_url", this.shareTagUrl).commit();
    }

    public boolean isLoggedIn() {
        // True when the WeChat path is on with a non-empty union id and user name, or the
        // registered path is on with a non-empty username and account name; useWxLogin true with
        // an empty userName gives false unless the registered path holds.
        return (!TextUtils.isEmpty(this.wxUnionId) && !TextUtils.isEmpty(this.userName) && this.useWxLogin)
                || (this.registeredUserLogin && !TextUtils.isEmpty(this.registeredUsername) && !TextUtils.isEmpty(this.accountName));
    }

    public UserSettings2 getUserSettings() {
        return userSettings;
    }

    public boolean isSharing() {
        return sharing;
    }

    public void setSharing(boolean sharing) {
        // Memory only, with no preference key, so it reads false again after a restart.
        this.sharing = sharing;
    }

    public boolean isHandledCommendUsers() {
        return handledCommendUsers;
    }

    public void setHandledCommendUsers(boolean handledCommendUsers) {
        this.handledCommendUsers = handledCommendUsers;
        PreferenceHolder.getPrefs().edit().putBoolean("is_handled_commend_users", this.handledCommendUsers).commit();
    }

    /**
     * 注销登录。
     */
    public void logout() {
        // Resets only the login identity and per-user flags; the session key, client session id,
        // new-user flag, server URLs, upload size and user settings keep their values.
        setRegisteredUserLogin(false);
        setAccountName("");
        setRegisteredUsername("");
        setUseWxLogin(false);
        setWxUnionId("");
        setUserName("");
        setUserId(-1);
        setUserIcon("");
        setWxHeadImgUrl("");
        setHandledCommendUsers(false);
        setSharing(false);

        XgPushHelper.unregisterXgPush();
        ConnectionManager.stop();
    }

}
