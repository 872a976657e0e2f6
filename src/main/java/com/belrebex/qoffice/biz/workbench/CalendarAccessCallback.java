/*
 * Reacts to the calendar access request from WorkbenchSettingActivity: either outcome clears the
 * activity's intercept flag; a failure also turns the system calendar switch off without firing
 * its listener and offers the app settings page.
 */
package com.belrebex.qoffice.biz.workbench;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DialogUtils;

import app.avatar.AppUtils;

class CalendarAccessCallback implements DataCallback{
    final WorkbenchSettingActivity settingActivity;
    CalendarAccessCallback(WorkbenchSettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onDataReceived(Object obj) {
        settingActivity.setInterceptFlag(false);
    }

    @Override
    public void onException(int errno, String errmsg) {
        settingActivity.setInterceptFlag(false);
        // The NoEvent setter keeps the switch's change handler from running again.
        settingActivity.systemCalendarSbtn.setCheckedImmediatelyNoEvent(false);
        DialogUtils.showMessageWithCallback(settingActivity, "请在权限管理中设置日历访问权限", () -> AppUtils.openAppSettings(settingActivity));
    }
}
