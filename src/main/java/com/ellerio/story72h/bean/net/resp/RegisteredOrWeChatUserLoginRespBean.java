/*
 * Login response; RespData carries the UserAttribute, ServerSettings, a ws_url string, new_user
 * and recommend_users ints and a share_tag_url string.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.ServerSettings;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 登录
 */
public class RegisteredOrWeChatUserLoginRespBean extends BaseRespBean<RegisteredOrWeChatUserLoginRespBean.RespData> {

    public static class RespData {
        public UserAttribute user_attribute;
        public ServerSettings server_settings;
        public String ws_url;

        public int new_user;
        public int recommend_users;
        public String share_tag_url;

        /**
         * Starts user_attribute as an empty UserAttribute so a freshly built instance never has it
         * null; a later assignment to the field can still replace it.
         */
        public RespData() {
            user_attribute = new UserAttribute();
        }

        /**
         * Prints only user_attribute, new_user and recommend_users, each wrapped in single quotes;
         * the server settings and both URL strings are left out.
         */
        @Override
        public String toString() {
            return "RespData{" +
                    "user_attribute='" + user_attribute + '\'' +
                    ", new_user='" + new_user + '\'' +
                    ", recommend_users='" + recommend_users + '\'' +
                    '}';
        }
    }
}
