/*
 * Handles the auto-sign broadcast: op_type 3 cancels the alarm through AutoSignManager, and any
 * other nonzero op_type loads the saved sign area from preferences and asks the application to
 * register its geofences. Broadcasts with another action, no op_type, or no saved area are
 * ignored.
 */
package com.belrebex.qoffice.biz.sign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.sign.model.SignArea;

public class AutoSignReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"com.belrebex.qoffice.biz.sign.AUTO_SIGN_ACTION".equals(action)) {
            return;
        }

        // A missing extra reads as 0, which is treated as no operation.
        int opType = intent.getIntExtra("op_type", 0);
        if (opType == 0) {
            return;
        }

        LogUtils.logNotice("AutoSignManager", "!!!! AutoSignReceiver  opType:" + opType);
        if (opType == 3) {
            AutoSignManager.getInstance().cancelAlarm();
            return;
        }
        SignArea signArea = PrefsHelper.getInstance().getJson("sign_addr_info", SignArea.class);
        if (signArea == null) {
            return;

        }
        LogUtils.logNotice("AutoSignManager", "!!!! AutoSignReceiver  signArea:" + signArea);
        YbApplication.getInstance().addGeoFences(signArea, 1);

    }

}
