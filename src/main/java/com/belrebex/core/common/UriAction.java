/*
 * Action an activity can first check with canPerform, then run.
 */
package com.belrebex.core.common;

import android.app.Activity;

public interface UriAction {
    public boolean canPerform(Activity act);
    public void perform(Activity act);
}
