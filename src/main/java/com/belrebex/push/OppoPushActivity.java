/*
 * Opens the push target screen from the type, from, name and extra string extras of the launching
 * intent, passing them to ImApi.startPushActivity.
 */
package com.belrebex.push;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.router.service.ImApi;

public class OppoPushActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle becomes an empty one, so each getString returns null instead of
        // failing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        String pushType = bundle.getString("type");
        String from = bundle.getString("from");
        String name = bundle.getString("name");
        String extra = bundle.getString("extra");
        LogUtils.logTrace("-------", "msgType=" + pushType + "--from=" + from + "--name=" + name + "--extra=" + extra);
        // type stays 0 when the extra is empty or not an integer; for example "12" gives 12 and
        // "abc" gives 0.
        int type = 0;
        if (!TextUtils.isEmpty(pushType)) {
            try {
                type = Integer.valueOf(pushType);
            } catch (Throwable e) {

            }
        }
        ImApi imApi = Router.getService(ImApi.class, "app");
        if (imApi != null) {
            imApi.startPushActivity(this, type, from, name, extra);
        }
    }
}
