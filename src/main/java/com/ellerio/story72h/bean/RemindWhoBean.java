/*
 * Holds one user entry for picking whom to remind: a display letter, pinyin and nickname, a
 * selection flag, two timestamps and the user's attributes. Equality and hashing follow
 * userAttribute.user_id, so two beans for the same user collapse into one in hashed collections.
 */
package com.ellerio.story72h.bean;

import com.ellerio.story72h.bean.net.UserAttribute;

/**
 * It is related to a remind us of someone object
 */
public class RemindWhoBean {

    private String letter;

    private String namePinYin;
    private String nameNick;
    private boolean isSelected;
    private long followTime;
    private long startTime;
    private UserAttribute userAttribute;

    public UserAttribute getUserAttribute() {
        return userAttribute;
    }

    public void setUserAttribute(UserAttribute userAttribute) {
        this.userAttribute = userAttribute;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getNameNick() {
        return nameNick;
    }

    public void setNameNick(String name) {
        this.nameNick = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime ;
    }
    public long getStartTime(){
        return startTime ;
    }
    @Override
    public boolean equals(Object o) {
        // Equal only when both sides are RemindWhoBeans with non-null attributes and equal
        // user_id; a missing attribute on either side gives false.
        if (o instanceof RemindWhoBean && getUserAttribute() != null && ((RemindWhoBean) o).getUserAttribute() != null) {
            return getUserAttribute().user_id.equals(((RemindWhoBean) o).getUserAttribute().user_id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same user_id gives the same hash, matching equals; for example, user_id 7 hashes to
        // 280. Without attributes the identity hash is used, and changing userAttribute after
        // insertion into a hashed set changes the hash.
        return getUserAttribute() == null ? super.hashCode() : (int) (getUserAttribute().user_id * 40);
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public long getFollowTime() {
        return followTime;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }
}
