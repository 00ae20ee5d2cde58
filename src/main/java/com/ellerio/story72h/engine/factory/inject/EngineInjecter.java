/*
 * Fills engine fields by reflection. inject walks from the target's runtime class up through its
 * superclasses, stopping before Object. For each declared field carrying EngineInject that is
 * still null, it stores an engine that the EngineFactory singleton creates for the annotation's
 * class, using the app context. Fields that already hold a value are left as they are.
 */
package com.ellerio.story72h.engine.factory.inject;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.engine.factory.EngineFactory;

import java.lang.reflect.Field;

public class EngineInjecter {

    public static void inject(Object target){
        Class clazz = target.getClass();
        while(clazz != null && clazz != Object.class){
            injectFields(clazz, target);
            clazz = clazz.getSuperclass();
        }
    }

    private static void injectFields(Class<?> clazz, Object target){
        Field[] fields = clazz.getDeclaredFields();
        EngineFactory factory = EngineFactory.getInstance();
        for (Field field : fields) {
            EngineInject inject = field.getAnnotation(EngineInject.class);
            if(inject != null){
                try {
                    field.setAccessible(true);
                    // The null check makes repeated injection harmless: a field set earlier, by
                    // hand or by a previous call, is never replaced.
                    if(field.get(target) == null)
                        field.set(target, factory.createEngine(Story72hApp.getContext(), inject.value()));
                } catch (IllegalAccessException e) {
                    // An access failure is only printed, so that field stays null and the loop
                    // goes on to the next one.
                    e.printStackTrace();
                }
            }
        }
    }
}
