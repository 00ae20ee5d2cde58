package com.ellerio.story72h.engine.factory;

import android.content.Context;

import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.impl.EngineFactoryDefaultImpl;

abstract public class EngineFactory {
    private static final String TAG = EngineFactory.class.getSimpleName();

    protected static volatile EngineFactory instance;

    protected EngineFactory() {
    }

    /**
     * Lazily created with double-checked locking. It always yields EngineFactoryDefaultImpl, and
     * the log line appears only when an instance is actually created.
     */
    public static EngineFactory getInstance() {
        if (instance == null) {
            synchronized (EngineFactory.class) {
                if (instance == null) {
                    instance = new EngineFactoryDefaultImpl();
                    LogUtils.logInfo(TAG, "EngineFactory instantiates.");
                }
            }
        }
        return instance;
    }

    /**
     * create engine of specific type
     *
     * @param context     the context
     * @param engineClass the engine interface class
     * @param <T>         the engine type
     * @return the engine
     */
    abstract public <T extends BaseEngine> T createEngine(Context context, Class<T> engineClass);
}
