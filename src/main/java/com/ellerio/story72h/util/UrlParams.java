/*
 * Holds shared pieces for building query strings: the "&" and "?" separators, parameter names that
 * end in "=", three numbered type values and a default id.
 */
package com.ellerio.story72h.util;

public class UrlParams {

    public static final String PARAM_AND = "&";
    public static final String PARAM_QUESTION = "?";

    public static final String TAG_ID_PARAM = "tag_id=";
    public static final String USER_ID_PARAM = "user_id=";
    public static final String TYPE_PARAM = "type=";
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    public static final long DEFAULT_ID = 111;

}
