/*
 * Callback contract for reporting an error either as an exception or as a message.
 */
package com.ellerio.story72h.util;

public interface ErrorListener {

    void onError(Exception exp);

    void onError(String errorMsg);

}
