package com.ellerio.story72h.eventbus.user;

public class UserInfoEvent {
    /**
     * userId and followType default to 0. icon and nickname default to null.
     */
    public long userId;
    public String icon;
    public String nickname;
    public int followType;
}
