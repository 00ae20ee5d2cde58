/*
 * Holder for one TodayListActivity row: the user's attribute, a favorites value and a user id,
 * each set through its own setter. Keeping the id apart from the attribute lets LoadTodayDataTask
 * match a card by id before its attribute is filled in.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.UserAttribute;

/**
* TodayListActivity中的列表条目
*/
public class UserCardItem {
    private UserAttribute userAttribute;

    private int favorites;

    private long userId;

    final TodayListActivity activity;

    public UserCardItem(TodayListActivity todayListActivity) {
        activity = todayListActivity;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public UserAttribute getUserAttribute() {
        return userAttribute;
    }

    public void setUserAttribute(UserAttribute userAttribute) {
        this.userAttribute = userAttribute;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
