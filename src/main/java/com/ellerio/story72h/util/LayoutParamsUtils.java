/*
 * Returns a view's layout params or, when none are set, the default params its parent would
 * generate; the result is null when there is no parent or that call fails.
 */
package com.ellerio.story72h.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.reflect.Method;

public class LayoutParamsUtils {

    public static ViewGroup.LayoutParams getLayoutParamsOrDefault(View child) {
        ViewGroup.LayoutParams result = child.getLayoutParams();
        if (result == null) {
            ViewParent parent = child.getParent();

            if (parent != null) {
                try {
                    // generateDefaultLayoutParams is protected on ViewGroup, so it is reached
                    // through reflection and setAccessible; a parent that is not a ViewGroup makes
                    // invoke throw, and the catch leaves the result null.
                    Method generateDefaultLayoutParams
                            = ViewGroup.class.getDeclaredMethod("generateDefaultLayoutParams");
                    generateDefaultLayoutParams.setAccessible(true);
                    result = (ViewGroup.LayoutParams) generateDefaultLayoutParams.invoke(parent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
