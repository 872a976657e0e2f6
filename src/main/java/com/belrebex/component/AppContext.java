/*
 * Holds the process-wide Application in a static field. setApplication must run before any of the
 * three getters, which all return the same reference and give null until then.
 */
package com.belrebex.component;

import android.annotation.SuppressLint;
import android.app.Application;

public class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static Application get() {
        return application;
    }

    public static Application getContext() {
        return application;
    }

    public static void setApplication(Application app) {
        AppContext.application = app;
    }
}
