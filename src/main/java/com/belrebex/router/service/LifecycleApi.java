/*
 * Initialized with the Application; it reports readiness and accepts Activities to attach.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.app.Application;

public interface LifecycleApi {

    void init(Application app);

    boolean isReady();

    void attachActivity(Activity activity);
}
