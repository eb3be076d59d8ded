/*
 * Keeps one shared list of activities. Adding an activity first drops any that are finishing or
 * destroyed and ignores one already listed. finishAllActivity finishes whatever is still running
 * and then empties the list.
 */
package com.obridor.baselib.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Remembers activities handed to it so they can all be closed at once (e.g. on exit).
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Pruning on every add keeps the list from holding on to activities that have already gone
        // away.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity existing = it.next();
            if (existing.isFinishing() || existing.isDestroyed()) {
                it.remove();
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
