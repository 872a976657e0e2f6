/*
 * Handles Huawei push callbacks: when a notification is opened or its button clicked, it cancels
 * that notification, then reads the pushMsg JSON and hands type, from, name and extra to
 * ImApi.startPushActivity. Tokens received from the service are cached under huawei_push_regid.
 */
package com.belrebex.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.router.service.ImApi;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiPushRevicer extends PushReceiver {

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // 获取消息推送代传的数据信息。
            int notifyId = extras.getInt("pushNotifyId", 0);
            LogUtils.logTrace("HuaweiPushRevicer", "收到通知栏消息点击事件,notifyId:" + notifyId);
            // A notifyId of 0 is the default for a missing extra, so nothing is cancelled then.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        // The payload is parsed for every event; each is an open or a button click.
        String message = extras.getString("pushMsg");
        LogUtils.logTrace("HuaweiPushRevicer", "收到通知栏消息点击事件,message:" + message);
        try {
            // optInt and optString yield 0 or an empty string for missing keys, so only a payload
            // that is not a JSON object reaches the catch.
            JSONObject jsonObject = new JSONObject(message == null ? "" : message);
            int pushType = jsonObject.optInt("type");
            String from = jsonObject.optString("from");
            String name = jsonObject.optString("name");
            String extra = jsonObject.optString("extra");
            // The router may return no ImApi, in which case the event opens nothing.
            ImApi imApi = Router.getService(ImApi.class, "app");
            if (imApi != null) {
                imApi.startPushActivity(context, pushType, from, name, extra);
            }
        } catch (JSONException e) {
            // On a malformed payload the push screen still opens with type 0 and empty strings,
            // and the superclass also receives the event.
            ImApi imApi = Router.getService(ImApi.class, "app");
            if (imApi != null) {
                imApi.startPushActivity(context, 0, "", "", "");
            }
            super.onEvent(context, event, extras);
        }
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        //此方法用来接收服务器发送下来的token
        super.onToken(context, token, extras);
        // Null or empty tokens are not cached, so any earlier stored value stays.
        if (!TextUtils.isEmpty(token)) {
            LogUtils.logTrace("HuaweiPushRevicer", "onToken register push huawei success---" + token);
            PrefsHelper.getCache().putString("huawei_push_regid", token);
        }
    }
}
