/*
 * Serializable record linking a file, a user and a timestamp.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class Favored implements Serializable {

    public long file_id;
    public UserAttribute user;
    public long timestamp;

    /**
     * Sets only timestamp, to the current milliseconds; file and user are left for the caller.
     */
    public static Favored obtainFavored(){
        Favored mFavored = new Favored();
        mFavored.timestamp = System.currentTimeMillis();
        return mFavored;
    }

}
