/*
 * Soft reference to a cached engine that also carries the map key it was stored under, so a
 * reference taken from the queue can be matched back to its cache entry.
 */
package com.ellerio.story72h.engine.factory.impl;

import com.ellerio.story72h.engine.base.BaseEngine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

class EngineSoftReference extends SoftReference<BaseEngine> {
    /**
     * The key to hold SoftReference, which is engine class name here.
     */
    private String engineName;

    public EngineSoftReference(String name, BaseEngine referent,
                               ReferenceQueue<? super BaseEngine> q) {
        super(referent, q);
        engineName = name;
    }

    final String getEngineName() {
        return engineName;
    }
}
