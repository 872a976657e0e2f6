/*
 * Reacts to Xiaomi push callbacks, but only notification clicks and register results do anything.
 * A click parses the message content as JSON and routes type, from, name and extra to
 * ImApi.startPushActivity, falling back to type 0 with empty strings when the content is not a
 * JSON object. A successful register result caches the returned id under xiaomi_push_regid.
 */
package com.belrebex.push;

import android.content.Context;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.router.service.ImApi;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        //透传消息，不处理
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        String content = message.getContent();//从消息中拿自定义字段

        LogUtils.logTrace("MiPushReceiver", "onNotificationMessageClicked---" + content);

        try {
            // Missing keys default to 0 or an empty string, so the push screen opens even when
            // only some fields are present.
            JSONObject jsonObject = new JSONObject(content == null ? "" : content);
            int pushType = jsonObject.optInt("type");
            String from = jsonObject.optString("from");
            String name = jsonObject.optString("name");
            String extra = jsonObject.optString("extra");
            ImApi imApi = Router.getService(ImApi.class, "app");
            if (imApi != null) {
                imApi.startPushActivity(context, pushType, from, name, extra);
            }
        } catch (JSONException e) {
            // Fallback path: the screen still opens, with type 0 and empty strings, if an ImApi is
            // available.
            ImApi imApi = Router.getService(ImApi.class, "app");
            if (imApi != null) {
                imApi.startPushActivity(context, 0, "", "", "");
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        //通知消息，不处理
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        //注册命令后的回调
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument is taken as the id; with no arguments it is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Results for any other command are ignored.
        if ("register".equals(command)) {
            // A result code of 0 marks success; otherwise only the reason is logged and the cached
            // id is left unchanged.
            if (message.getResultCode() == 0L) {
                PrefsHelper.getCache().putString("xiaomi_push_regid", cmdArg1);
                LogUtils.logTrace("MiPushReceiver", "onReceiveRegisterResult register push xiaomi success---" + cmdArg1);
            } else {
                LogUtils.logTrace("MiPushReceiver", "onReceiveRegisterResult register push xiaomi fail---" + message.getReason());
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        //接口调用结果回调，不处理

    }

}
