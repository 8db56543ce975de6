/*
 * A lazily created singleton list of open activities: pages register and unregister themselves,
 * and finishAllActivity finishes every registered one and then empties the list.
 */
package com.jd.picturemaster.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's open activities, so that all of them can be closed at once.
 */
public class ActivityStack {
    private static ActivityStack activityStack;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getActivityStack() {
        if (activityStack == null) {
            activityStack = new ActivityStack();
        }
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so removeActivity calls made while finishing cannot break the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
