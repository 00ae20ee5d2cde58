/*
 * Builds the request URLs the app uses: WeChat OAuth endpoints built from a code or token, the
 * app's own API endpoints, and share links. Each API builder starts from the base returned by
 * getApiUrl and adds one action query parameter, so every API request goes through the same host
 * lookup. That base is cached in two static fields. A host_ip preference change takes effect only
 * after resetHostCache marks the cache stale and the next getApiUrl call rebuilds it. Share links
 * start from the session's share URL, with trailing question marks stripped, and then get a fresh
 * query.
 */
package com.ellerio.story72h.util;

import android.text.TextUtils;

import com.ellerio.story72h.session.CurrentSession;

/**
 * All members are static, so nothing here depends on an instance.
 */
public class ApiUrls {
    /**
     * Action names exposed as public constants; the four comment and message builders read them,
     * while every other builder writes its action as a literal.
     */
    public static final String GET_COMMENT_ACTION = "story_72h_get_comment";
    public static final String POST_COMMENT_ACTION = "story_72h_post_comment";
    public static final String GET_NEW_MESSAGE_ACTION = "story_72h_get_new_message";
    public static final String GET_MESSAGE_LIST_ACTION = "story_72h_get_message_list";

    /**
     * Last API base built by getApiUrl; null until a non-empty host has been read.
     */
    private static String cachedHost;
    /**
     * Starts true so the first getApiUrl call reads preferences; resetHostCache sets it back to
     * true, and getApiUrl clears it on each rebuild.
     */
    private static boolean hostStale = true;

    /**
     * Returns the WeChat OAuth access-token request for an authorization code; the code is joined
     * into the query as given, with the app credentials fixed in the string.
     */
    public static String buildAccessTokenUrl(String code) {
        return "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID" +
                "&secret=YOUR_WX_APP_SECRET&code=" +
                code + "&grant_type=authorization_code";
    }

    /**
     * Returns the WeChat user-info request for an access token and open id; both values are joined
     * into the query unchanged.
     */
    public static String buildUserInfoUrl(String accessToken, String openId) {
        return "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken +
                "&openid=" + openId;
    }

    /**
     * Returns the WeChat OAuth request that exchanges a refresh token for a new access token,
     * using the grant type refresh_token.
     */
    public static String buildRefreshTokenUrl(String refreshToken) {
        return "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WX_APP_ID" +
                "&grant_type=refresh_token" +
                "&refresh_token=" + refreshToken;
    }


    /**
     * 为 url 加入 client_session_id 片段
     */
    public static String appendSessionId(String url, String clientSessionId) {
        // Joins with '&', so the url must already carry a query, as every action builder's output
        // does. A null or empty url, or one that already holds client_session_id=, comes back
        // unchanged, so calling this twice adds the parameter only once. Example:
        // base?action=story_72h_login with id abc becomes
        // base?action=story_72h_login&client_session_id=abc.
        if (!TextUtils.isEmpty(url) && !url.contains("client_session_id=")) {
            url += "&client_session_id=" + clientSessionId;
        }

        return url;
    }


    /**
     * Returns the base API endpoint. It rebuilds it from the host_ip preference when nothing is
     * cached or the cache is stale, and returns the cached string otherwise.
     */
    public static String getApiUrl() {
        if (cachedHost == null || hostStale) {
            // The default passed to getString applies only when host_ip was never stored; a stored
            // empty string still comes back empty and is handled below.
            String hostIp = PreferenceHolder.getPrefs().getString("host_ip", "api.service.example");
            // Cleared before the emptiness check, so an empty stored host still marks the cache
            // fresh; cachedHost stays null in that case, which makes the next call read
            // preferences again.
            hostStale = false; // 标记 stale 为 false

            if (!TextUtils.isEmpty(hostIp)) {
                cachedHost = "http://" + hostIp + "/v1.13/api.php";
                return cachedHost;
            } else {
                // An empty stored host falls back to the built-in default endpoint without caching
                // it.
                return "http://api.service.example/v1.13/api.php";
            }
        } else {
            // Cache hit: no preference read, so a host_ip change is ignored until resetHostCache
            // is called.
            return cachedHost;
        }
    }

    /**
     * Reads the host_ip preference directly on each call and skips the cache, so it can differ
     * from the host in getApiUrl until the cache is reset.
     */
    public static String getHostIp() {
        return PreferenceHolder.getPrefs().getString("host_ip", "api.service.example");
    }

    /**
     * The image-cloud photo upload URL, to which the user id is appended.
     */
    public static String getImageCloudUploadUrl() {
        // Reads the upload base from the image_cloud_upload_url preference, falling back to the
        // built-in default when the key is absent.
        return PreferenceHolder.getPrefs().getString("image_cloud_upload_url", "https://web.image.myqcloud.com/photos/v1/YOUR_QCLOUD_APP_ID/");
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static void resetHostCache() {
        // Only marks the cache stale; the preference is read again lazily by the next getApiUrl
        // call, not here.
        hostStale = true;
    }

    /**
     * Every action builder from here to buildQueryTopUsersUrl has this shape: the current
     * getApiUrl base, a '?', and action=<name>, for example base?action=story_72h_prelogin. Each
     * call goes through getApiUrl, so after the host cache is reset the next built URL picks up
     * the new host.
     */
    public static String buildPreloginUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        // The base from getApiUrl ends at the api.php path with no query of its own, so this '?'
        // opens the query.
        sb.append("?");
        // Key and value are appended as separate pieces with no encoding step; this action value
        // holds only lowercase letters and underscores.
        sb.append("action").append("=").append("story_72h_prelogin");
        return sb.toString();
    }

    public static String buildLoginUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_login");
        return sb.toString();
    }

    public static String buildQueryUserUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_user");
        return sb.toString();
    }

    public static String buildPreuploadUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_preupload");
        return sb.toString();
    }

    public static String buildUploadCompleteUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_upload_complete");
        return sb.toString();
    }

    public static String buildQueryIdUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_id");
        return sb.toString();
    }

    public static String buildDeleteUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_delete");
        return sb.toString();
    }

    public static String buildInformUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_inform");
        return sb.toString();
    }

    public static String buildFavourUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_favour");
        return sb.toString();
    }

    public static String buildQueryFileUpdateUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_file_update");
        return sb.toString();
    }

    public static String buildQueryUserFileListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_user_file_list");
        return sb.toString();
    }

    public static String buildQueryFileListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_file_list");
        return sb.toString();
    }

    public static String buildPostFeedbackUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_post_feedback");
        return sb.toString();
    }

    public static String buildSetUserIconUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_set_user_icon");
        return sb.toString();
    }

    public static String buildSetLastMessageTimeUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_set_last_message_time");
        return sb.toString();
    }

    public static String buildGetLastMessageTimeUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_last_message_time");
        return sb.toString();
    }

    /**
     * This builder and the three after it take their action from the public constants above, so
     * other code can read the same action strings.
     */
    public static String buildGetCommentUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append(GET_COMMENT_ACTION);
        return sb.toString();
    }

    public static String buildPostCommentUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append(POST_COMMENT_ACTION);
        return sb.toString();
    }

    public static String buildGetNewMessageUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append(GET_NEW_MESSAGE_ACTION);
        return sb.toString();
    }

    public static String buildGetMessageListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append(GET_MESSAGE_LIST_ACTION);
        return sb.toString();
    }

    public static String buildPostUserSettingsUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_post_user_settings");
        return sb.toString();
    }

    public static String buildGetUserSettingsUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_user_settings");
        return sb.toString();
    }

    public static String buildFollowUserUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_follow_user");
        return sb.toString();
    }

    public static String buildGetFollowListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_follow_list");
        return sb.toString();
    }

    public static String buildGetInsUserFollowListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_ins_user_follow_list");
        return sb.toString();
    }

    public static String buildBlockUserUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_block_user");
        return sb.toString();
    }

    public static String buildGetBlockListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_block_list");
        return sb.toString();
    }

    public static String buildGetTagListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_tag_list");
        return sb.toString();
    }

    public static String buildQueryFileListByTagUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_file_list_by_tag");
        return sb.toString();
    }

    public static String buildPostPrivateMessageUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_post_private_message");
        return sb.toString();
    }

    public static String buildGetPrivateMessageListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_private_message_list");
        return sb.toString();
    }

    public static String buildUninterestedUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_uninterested");
        return sb.toString();
    }

    public static String buildGetPrivateTagListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_private_tag_list");
        return sb.toString();
    }

    public static String buildGetTagListWithFileUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_tag_list_with_file");
        return sb.toString();
    }

    public static String buildQueryHotFileByTagUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_hot_file_by_tag");
        return sb.toString();
    }

    public static String buildGetBannerListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_banner_list");
        return sb.toString();
    }

    public static String buildQueryHotFileUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_hot_file");
        return sb.toString();
    }

    public static String buildFindTagUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_find_tag");
        return sb.toString();
    }

    public static String buildFindUserUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_find_user");
        return sb.toString();
    }

    public static String buildUserRegisterUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_user_register");
        return sb.toString();
    }

    public static String buildRegisteredUserLoginUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_registered_user_login");
        return sb.toString();
    }

    public static String buildInformCommentUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_inform_comment");
        return sb.toString();
    }

    public static String buildInformPrivateMessageUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_inform_private_message");
        return sb.toString();
    }

    public static String buildGetCategoryListWithFileUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_get_category_list_with_file");
        return sb.toString();
    }

    public static String buildQueryRecommendUsersUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_recommend_users");
        return sb.toString();
    }

    public static String buildQueryFileListByCategoryUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_file_list_by_category");
        return sb.toString();
    }

    public static String buildFindInsTagUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_find_ins_tag");
        return sb.toString();
    }

    public static String buildQueryInsFileListByTagUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_ins_file_list_by_tag");
        return sb.toString();
    }

    public static String buildFindInsUserUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_find_ins_user");
        return sb.toString();
    }

    public static String buildQueryInsUserFileListUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_ins_user_file_list");
        return sb.toString();
    }

    public static String buildFollowInsUserUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_follow_ins_user");
        return sb.toString();
    }

    /**
     * Last action builder; the share builders below use the session's share base instead of
     * getApiUrl.
     */
    public static String buildQueryTopUsersUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(getApiUrl());
        sb.append("?");
        sb.append("action").append("=").append("story_72h_query_top_users");
        return sb.toString();
    }

    
    /*------------------------------------ share -------------------------------------*/

    /** 去除末尾'?'字符 */
    private static String getBaseUrlTrimmed() {
        // Returns the session's share base with surrounding whitespace removed and any run of
        // trailing '?' stripped, or null when the session holds none.
        String baseUrl = CurrentSession.getInstance().getShareTagUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        } else {
            // Trimming comes first: a trailing space after '?' would otherwise hide the '?' from
            // the loop.
            baseUrl = baseUrl.trim();

            // Loops rather than stripping once, so base?? loses both marks and the builders' own
            // '?' is never doubled.
            while (baseUrl.endsWith("?")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }

            return baseUrl;
        }
    }

    public static String buildTagTypeOneUrl(long tagId) {
        // Example: tag 15 gives <share base>?type=1&tag_id=15; the type 2 and type 3 builders
        // below differ only in the type value.
        return getBaseUrlTrimmed() + "?type=1&tag_id=" + tagId;
    }

    public static String buildTagTypeTwoUrl(long tagId) {
        return getBaseUrlTrimmed() + "?type=2&tag_id=" + tagId;
    }

    public static String buildTagTypeThreeUrl(long tagId) {
        return getBaseUrlTrimmed() + "?type=3&tag_id=" + tagId;
    }

    public static String buildUserTagUrl(long tagId, long userId) {
        // The query lists user_id before tag_id, the reverse of the parameter order:
        // buildUserTagUrl(7, 42) gives <share base>?user_id=42&tag_id=7.
        return getBaseUrlTrimmed() + "?user_id=" + userId + "&tag_id=" + tagId;
    }
}
