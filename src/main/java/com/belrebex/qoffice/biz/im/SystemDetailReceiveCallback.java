/*
 * Handles the result of changing the receive setting on SystemDetailActivity. Success changes
 * nothing on screen. Failure runs the base error handling, then resets the mToReceive switch to
 * the stored setting.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;

class SystemDetailReceiveCallback extends DataCallback2<Void> {
    final SystemDetailActivity activity;

    SystemDetailReceiveCallback(SystemDetailActivity systemDetailActivity, Context activity) {
        super(activity);
        this.activity = systemDetailActivity;
    }

    @Override
    protected void onDataSuccess(Void aVoid) {

    }

    @Override
    public void onException(int errorCode, String error) {
        super.onException(errorCode, error);

        // A null stored value counts as true, so the switch is checked after a failure whenever no
        // setting is stored.
        activity.mToReceive.setChecked(activity.chatSetting.getIsToReceive() == null ? true : activity.chatSetting.getIsToReceive());
    }
}
