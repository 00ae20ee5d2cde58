/*
 * Holds chat login details. The id and avatar are read live from the user session each time rather
 * than stored here. Setting the username also rebuilds the JID, so the two stay in step.
 */
package com.ellerio.story72h.xmpp.bean;

import android.text.TextUtils;

import com.ellerio.story72h.session.UserSession;
import com.ellerio.story72h.util.Constants;

public class UserInfo {

    private String username;
    private String nickName;
    private String password;
    private String JID;
    public String loginRoomName = Constants.DEFAULT_ROOM;

    public String getStory72hId() {
        return UserSession.getInstance().getStory72hId();
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIcon() {

        String avatarUrl = UserSession.getInstance().getAvatarUrl();

        if (!TextUtils.isEmpty(avatarUrl)) {
            // A URL ending in "/0" has that final 0 replaced with 96, so ".../0" becomes ".../96".
            // Other non-empty URLs are read again from the session, and null or empty ones are
            // returned as they are.
            if (avatarUrl.endsWith("/0")) {
                avatarUrl = avatarUrl.substring(0, avatarUrl.length() - 1) + "96";
            } else {
                avatarUrl = UserSession.getInstance().getAvatarUrl();
            }
        }

        return avatarUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        // The JID is the username plus a fixed server domain. A null username gives the text
        // "null" followed by the domain.
        this.JID = username + "@xmpp.chat.example";
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getJID() {
        return JID;
    }
}
