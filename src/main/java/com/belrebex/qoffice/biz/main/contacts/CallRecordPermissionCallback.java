/*
 * Handles the outcome of a call-log permission request for a ContactsTab: either outcome first
 * clears the host activity's intercept flag, success then requests the overlay permission only if
 * it is not yet granted, and failure shows a permission prompt whose dismissal does nothing.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.content.DialogInterface;
import android.provider.Settings;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback;

import app.avatar.AppUtils;

class CallRecordPermissionCallback implements DataCallback {
    final ContactsTab tab;

    CallRecordPermissionCallback(ContactsTab tab) {
        this.tab = tab;
    }

    @Override
    public void onDataReceived(Object data) {
        ((AppBaseActivity) tab.getHostActivity()).setInterceptFlag(false);
        if (!Settings.canDrawOverlays(tab.getHostActivity())) {
            AppUtils.requestOverlayPermission(tab.getHostActivity());
        }
    }

    @Override
    public void onException(int errorCode, String errorMsg) {
        ((AppBaseActivity) tab.getHostActivity()).setInterceptFlag(false);
        AppUtils.promptAppPermission(tab.getHostActivity(), "开启通话记录权限才能正常使用来电识别", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }
}
