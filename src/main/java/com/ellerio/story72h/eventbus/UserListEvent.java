package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.UserInfo;

import java.util.List;

/**
 * 用户列表事件类,包括用户列表,用户数量,游标等信息
 */
public class UserListEvent {
    //用户列表
    public List<UserInfo> users;
    //用户数量
    public int total;
    //游标id
    public long cursor;
}
