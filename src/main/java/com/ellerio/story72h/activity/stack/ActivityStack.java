/*
 * Keeps a static set of activities that BaseActivity adds on create and removes on destroy, and
 * can finish all of them or only those of one class. Because it is a HashSet, adding the same
 * activity twice keeps one entry.
 */
package com.ellerio.story72h.activity.stack;

import android.app.Activity;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Activity栈, 管理App Activity
 */
public class ActivityStack {

    private static final boolean DEBUG = false;

    private static final String TAG = ActivityStack.class.getSimpleName();

    private static final HashSet<Activity> activities = new HashSet<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishActivities(Class<? extends Activity> activityClass) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Matches the exact runtime class, so subclasses are left open; activities already
            // finishing are skipped rather than finished again.
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            if (!next.isFinishing()) {
                next.finish();
            }
        }
    }

}
