package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.UserAttribute;

import java.io.Serializable;

/**
 * What UserHomePageActivity.start needs: the user to show, and insMode 1 for an Instagram user.
 */
public class UserHomeArgs implements Serializable {
    public UserAttribute userAttribute;
    public int insMode;
}
