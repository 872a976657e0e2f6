/*
 * Stand-in for the routing library com.sankuai.waimai.router (see Router): a request that opens
 * the activity registered for a path, with extras, intent flags and an optional request code.
 */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sankuai.waimai.router.Router;

import java.io.Serializable;

public class DefaultUriRequest {
    private static final String TAG = "DefaultUriRequest";
    private final Context context;
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int requestCode = -1;

    public DefaultUriRequest(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public DefaultUriRequest putExtra(String name, String value) {
        extras.putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        extras.putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long value) {
        extras.putLong(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        extras.putBoolean(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Serializable value) {
        extras.putSerializable(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, android.os.Parcelable value) {
        extras.putParcelable(name, value);
        return this;
    }

    public DefaultUriRequest putExtras(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /** Opens the page for a result, when started from an activity. */
    public DefaultUriRequest activityRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Opens the page; a path with no registered page is logged and dropped. */
    public void start() {
        // Only an exact match with a path given to Router.registerPage opens anything here, while
        // the library's request goes through its handler chain and reports a miss to its
        // completion listeners with a not-found code; this stub has no such listeners.
        Class<?> page = Router.getPage(path);
        if (page == null) {
            Log.w(TAG, "No page registered for " + path);
            return;
        }
        Intent intent = new Intent(context, page).putExtras(extras).addFlags(flags);
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
