/*
 * Share targets that the share menu passes back, plus NONE.
 */
package com.ellerio.story72h.activity;

public enum ShareWay {
    WX, SNS, QQ, URL, NONE;
}
