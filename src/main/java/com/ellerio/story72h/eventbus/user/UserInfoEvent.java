package com.ellerio.story72h.eventbus.user;

public class UserInfoEvent {
    /**
     * userId and type default to 0. headImgUrl and name default to null.
     */
    public long userId;
    public String headImgUrl;
    public String name;
    public int type;
}
