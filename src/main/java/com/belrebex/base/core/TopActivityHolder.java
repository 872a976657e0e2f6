/*
 * Process-wide holder of the current top activity. The activity is held weakly, so this holder
 * does not keep it from being collected.
 */
package com.belrebex.base.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TopActivityHolder {
    private static TopActivityHolder instance = new TopActivityHolder();

    private WeakReference<Activity> activityRef;

    private TopActivityHolder() {
    }

    public static TopActivityHolder getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setActivity(Activity activity) {
        // Null clears the referent, so getActivity returns null until another activity is set.
        if (activity == null) {
            if (activityRef != null) {
                activityRef.clear();
            }
        } else {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
