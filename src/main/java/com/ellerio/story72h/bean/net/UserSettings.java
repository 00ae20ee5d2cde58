/*
 * Serializable user settings in which file lifetime, saveable and receive-message values start
 * with non-null defaults.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class UserSettings implements Serializable {

    public Long file_lifetime = 259200L;
    public String nickname;
    public Integer file_saveable = 1;
    public Integer receive_message = 1;
}
