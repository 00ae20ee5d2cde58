/*
 * Copies a login response into the current session and starts follow-up services. It also stores
 * the user's password in preferences, encrypted with AES and encoded as Base64, under a key
 * derived from the MD5 digest of the device IMEI. savePassword and getSavedPassword share the
 * preference name and the derived key. A stored value therefore only decrypts on a device
 * reporting the same IMEI.
 */
package com.ellerio.story72h.engine.util;

import android.text.TextUtils;

import com.ellerio.story72h.bean.net.resp.RegisteredOrWeChatUserLoginRespBean;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.socket.ConnectionManager;
import com.ellerio.story72h.sync.UserSettingsSync;
import com.ellerio.story72h.crypto.AesCipher;
import com.ellerio.story72h.crypto.Base64Codec;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;
import com.ellerio.story72h.util.PreferenceHolder;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.XgPushHelper;

/**
 * 账号相关处理
 */
public class AccountProcess {

    /**
     * 保存登录结果
     */
    public static void saveLoginResult(RegisteredOrWeChatUserLoginRespBean respObject) {
        // A null response changes nothing; otherwise resp_data and its user_attribute are read
        // without checks.
        if (null != respObject) {
            // UserId
            CurrentSession.getInstance().setUserId(respObject.resp_data.user_attribute.user_id);
            // UserName
            CurrentSession.getInstance().setUserName(respObject.resp_data.user_attribute.nickname);
            // userIcon
            CurrentSession.getInstance().setUserIcon(respObject.resp_data.user_attribute.icon);
            // 是否为新用户
            CurrentSession.getInstance().setNewUser(1 == respObject.resp_data.new_user);
            // userAttributeLastUpdate
            CurrentSession.getInstance().setUserAttributeLastUpdate(respObject.resp_data.user_attribute.last_update);
            // 是否为分享用户
            CurrentSession.getInstance().setSharing(1 == respObject.resp_data.recommend_users);
            // web socket url
            CurrentSession.getInstance().setWebSocketUrl(respObject.resp_data.ws_url);

            // 已登录则启动连接
            if (CurrentSession.getInstance().isLoggedIn()) {
                // The login check runs after the session fields above are set, so it sees the new
                // values before the connection starts.
                ConnectionManager.start();
            }

            // upload image pixel
            if (null != respObject.resp_data.server_settings) {
                // When server_settings is absent, the previously stored upload pixel value is
                // kept.
                CurrentSession.getInstance().setUploadImagePixel(respObject.resp_data.server_settings.image_pixel);
            }

            // share tag url
            CurrentSession.getInstance().setShareTagUrl(respObject.resp_data.share_tag_url);

            // Push registration and the settings pull run only after the session is fully updated.
            XgPushHelper.registerXgPush();

            // 同步用户配置。
            UserSettingsSync.pull();
        }
    }

    /**
     * 保存密码.
     */
    public static void savePassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            // Null or empty input stores an empty string, which getSavedPassword reads back as "".
            PreferenceHolder.getPrefs().edit().putString("registered_user_password", "").commit();
        }
        else {
            try {
                // Default-charset bytes here match the default-charset new String in
                // getSavedPassword.
                byte[] rawData = AesCipher.encrypt(getPasswordKey(), pwd.getBytes());
                String encrptData = Base64Codec.encode(rawData);
                PreferenceHolder.getPrefs().edit().putString("registered_user_password", encrptData).commit();
            }
            catch (Exception e) {
                // On failure the previously stored value is left as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取存储的密码。
     */
    public static String getSavedPassword() {
        String pwd = "";

        try {
            String encryptData = PreferenceHolder.getPrefs().getString("registered_user_password", "");
            // A whitespace-only stored value counts as no password.
            if (TextUtils.isEmpty(encryptData.trim())) {
                pwd = "";
            }
            else {
                byte[] encryptRawData = Base64Codec.decode(encryptData);
                byte[] rawData = AesCipher.decrypt(getPasswordKey(), encryptRawData);
                pwd = new String(rawData);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any decode or decrypt failure also yields "", so callers cannot tell a failure from
            // no saved password.
            pwd = "";
        }

        return pwd;
    }

    private static byte[] getPasswordKey() {
        // The key is the bytes of the digest's string form, not the raw digest bytes.
        return DigestUtils.digest(DeviceInfo.imei, DigestAlgorithm.MD5).getBytes();
    }
}
