/*
 * Holds one shared MainEventDispatcher, created when this class is first initialized.
 */
package com.ellerio.story72h.eventbus;

class EngineHolder {
    public final static MainEventDispatcher engine = new MainEventDispatcher();

    private EngineHolder() {
    }
}
