/*
 * Base for engine implementations: it holds the Android Context, prefixes log text with the
 * concrete class's simple name, and copies one ResultMsg into another.
 */
package com.ellerio.story72h.engine.base.impl;

import android.content.Context;

import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.HashMap;
import java.util.Map;

abstract public class BaseEngineImpl implements BaseEngine {

    /**
     * Evaluated per instance, so a subclass named Foo gets "Foo".
     */
    public String tag = getClass().getSimpleName();
    protected Context context;

    public BaseEngineImpl(final Context context) {
        this.context = context;
    }

    /**
     * For tag "Foo" and "started" this returns "Foo:: started".
     */
    public String withTag(final String originLog) {
        StringBuilder builder = new StringBuilder();
        builder.append(tag).append(":: ").append(originLog);
        return builder.toString();
    }

    /**
     * Copies state, logMsg and obj directly; errCode and netStateCode in target stay unchanged.
     */
    public static void copyResultMsg(final ResultMsg source, final ResultMsg target) {
        target.state = source.state;
        target.logMsg = source.logMsg;
        target.obj = source.obj;
        // Entries go into target's own map, reused after clearing or newly created, so later
        // changes to source's map don't reach target, though values are shared.
        if (source.msgMap != null) {
            if (target.msgMap == null) {
                target.msgMap = new HashMap<String, Object>();
            } else {
                target.msgMap.clear();
            }
            for (Map.Entry<String, Object> entry : source.msgMap.entrySet()) {
                target.msgMap.put(entry.getKey(), entry.getValue());
            }
        } else {
            target.msgMap = null;
        }
    }
}
