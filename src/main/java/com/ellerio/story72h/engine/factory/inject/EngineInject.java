/*
 * Runtime-retained field marker naming the BaseEngine subtype that EngineInjecter reads by
 * reflection to fill that field.
 */
package com.ellerio.story72h.engine.factory.inject;

import com.ellerio.story72h.engine.base.BaseEngine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EngineInject {
    Class<? extends BaseEngine> value();
}
