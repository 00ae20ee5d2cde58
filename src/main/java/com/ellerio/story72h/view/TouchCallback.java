/*
 * Declares two no-argument callbacks, onStart and onEnd, that return nothing.
 */
package com.ellerio.story72h.view;

public interface TouchCallback {
    public void onStart();

    public void onEnd();

}
