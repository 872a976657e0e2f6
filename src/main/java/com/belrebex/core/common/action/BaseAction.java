/*
 * Base for URI actions that keeps the url for subclasses and routes canPerform to the
 * package-private canHandle; the ActionScope argument is not kept.
 */
package com.belrebex.core.common.action;

import android.app.Activity;

import com.belrebex.core.common.ActionScope;
import com.belrebex.core.common.UriAction;

public abstract class BaseAction implements UriAction {
    protected String url;

    public BaseAction(String url, ActionScope actionScope) {
        this.url = url;
    }

    @Override
    public boolean canPerform(Activity activity) {
        return canHandle(activity);
    }

    abstract boolean canHandle(Activity activity);
}
