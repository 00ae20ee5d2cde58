package com.ellerio.story72h.wxapi;

/**
 * Decides whether the flow stops after the access token. The default, getAccessTokenAndUserInfo,
 * comes back after every reset.
 */
public enum AuthRequestType {

    /**
     * only get the access token
     */
    getAccessToken,

    /**
     * get the access token first, then the user info
     */
    getAccessTokenAndUserInfo

}
