/*
 * Action that opens MainActivity from the caller activity, ignoring its url and scope; canHandle
 * always returns true, so it can always run.
 */
package com.belrebex.core.common.action;

import android.app.Activity;

import com.belrebex.core.common.ActionScope;
import com.belrebex.qoffice.biz.main.MainActivity;

public class HomeAction extends BaseAction {


    public HomeAction(String url, ActionScope actionScope) {
        super(url, actionScope);
    }

    @Override
    public void perform(Activity activity) {
        MainActivity.start(activity);
    }

    @Override
    boolean canHandle(Activity activity) {
        return true;
    }
}
