/*
 * Serializable user profile holding identifiers, display data, counts, a relation value, a
 * saveable flag and a last-update stamp. CardInfo caches these per user id and replaces a cached
 * entry by comparing last_update and relation.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class UserAttribute implements Serializable {

    /**
     * Defaults to -1 rather than null; CardInfo maps a null id to 0, not to this default.
     */
    public Long user_id = -1L;
    public String wechat_id;
    public String device_id;
    public String username;
    public String nickname;
    public String icon;
    public String homepage;
    public String description;
    public String source;
    public int file_count;
    public int follow_count;
    public int fans_count;
    public String params;

    public int relation;
    public int file_saveable;
    /**
     * Boxed and without a default, so it starts null. CardInfo compares it numerically when
     * deciding whether to replace a cached entry.
     */
    public Long last_update;

    /**
     * Copies every field from user except file_saveable, which keeps its current value; user must
     * be non-null.
     */
    public void setUserAttribute(UserAttribute user) {
        this.user_id = user.user_id;
        this.wechat_id = user.wechat_id;
        this.device_id = user.device_id;
        this.username = user.username;
        this.nickname = user.nickname;
        this.icon = user.icon;
        this.homepage = user.homepage;
        this.description = user.description;
        this.source = user.source;
        this.file_count = user.file_count;
        this.follow_count = user.follow_count;
        this.fans_count = user.fans_count;
        this.params = user.params;
        this.relation = user.relation;
        this.last_update = user.last_update;
    }

    /**
     * Leaves out description, source, params, relation and file_saveable.
     */
    @Override
    public String toString() {
        return "UserAttribute{" +
                "user_id=" + user_id +
                ", wechat_id='" + wechat_id + '\'' +
                ", device_id='" + device_id + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", icon='" + icon + '\'' +
                ", homepage='" + homepage + '\'' +
                ", file_count=" + file_count +
                ", follow_count=" + follow_count +
                ", fans_count=" + fans_count +
                ", last_update=" + last_update +
                '}';
    }
}
