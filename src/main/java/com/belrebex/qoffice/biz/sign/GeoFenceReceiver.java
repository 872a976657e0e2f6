/*
 * Reacts to geofence broadcasts by matching the reported customId against the saved sign points
 * and, on entry, starting a background sign-in. onReceive checks the action, the extras and
 * customId, looks up the point, and then logs the event; only status 1 calls autoSignIn.
 * autoSignIn sends the sign request for the stored organisation, records the current alarm time,
 * and resets the alarm through AutoSignManager by cancelling it and creating a new one.
 */
package com.belrebex.qoffice.biz.sign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.sign.model.SignArea;

public class GeoFenceReceiver extends BroadcastReceiver {

    private void autoSignIn(SignArea.SignPoint signPoint) {
        // An org id of 0, which is also the default when none is stored, stops the sign-in before
        // any request or alarm change.
        long orgId = PrefsHelper.getInstance().getLongWithDefault("back_auto_sign_org_id", 0L);
        LogUtils.logNotice("AutoSignManager", "!!!! autoSign orgId : " + orgId + " signPoint" + signPoint.toString());
        if (orgId == 0) {
            return;
        }

        AutoSignManager.getInstance().backAutoSign(orgId, signPoint).compose(RxSchedulers.applyIoMainObservable()).subscribe();

        // The alarm time is saved before cancelAlarm and createAutoSign reset the alarm.
        PrefsHelper.getInstance().putLong2("back_auto_sign_time", AutoSignManager.getInstance().getCurrentAlarmTime());
        LogUtils.logNotice("AutoSignManager", "!!!! autoSign BACK_AUTO_SIGN_TIME : " + AutoSignManager.getInstance().getCurrentAlarmTime());
        AutoSignManager.getInstance().cancelAlarm();
        AutoSignManager.getInstance().createAutoSign();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || null == intent.getAction() || !intent.getAction().equals("com.belrebex.qoffice.biz.sign.GEO_FENCE_ACTION")) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String customId = bundle.getString("customId");
        if (customId == null) {
            return;
        }
        String fenceId = bundle.getString("fenceid");
        int status = bundle.getInt("event");
        StringBuilder sb = new StringBuilder();
        SignArea signArea = PrefsHelper.getInstance().getJson("sign_addr_info", SignArea.class);
        if (signArea == null || CollectionUtils.isEmptyCollection(signArea.getSignPoints())) {
            return;
        }
        SignArea.SignPoint signPoint = null;
        // The loop does not stop at the first match, so if several points share a customId the
        // last one wins; ids are compared as strings because the extra is a string.
        for (SignArea.SignPoint point : signArea.getSignPoints()) {
            if (customId.equals(point.getCustomId() + "")) {
                signPoint = point;
            }
        }
        if (signPoint == null) {
            return;
        }

        // Only entry (1) triggers a sign-in; exit (2) and failure (4) just add a label to the log
        // line.
        switch (status) {
            case 1:
                sb.append("进入围栏 ");
                LogUtils.logNotice("AutoSignManager", "!!!! GeoFenceReceiver STATUS_IN");
                autoSignIn(signPoint);
                break;
            case 2:
                sb.append("离开围栏 ");
                break;
            case 4:
                sb.append("定位失败");
                break;
            default:
                break;
        }
        // Status 4 logs only its label, while every other status, unknown ones included, also
        // appends customId when non-empty and fenceId.
        if (status != 4) {
            if (!TextUtils.isEmpty(customId)) {
                sb.append(" customId: ").append(customId);
            }
            sb.append(" fenceId: ").append(fenceId);
        }
        LogUtils.logNotice("AutoSignManager", "!!!! str : " + sb.toString());
    }
}
