/*
 * Handles vivo push clicks and registration ids. A click URL-decodes the skip content, parses it
 * as JSON and routes type, from, name and extra to ImApi.startPushActivity. Empty content or any
 * decode or parse error falls through to opening the screen with type 0 and empty strings.
 * Non-empty registration ids are cached under vivo_push_regid.
 */
package com.belrebex.push;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.router.service.ImApi;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.net.URLDecoder;

import org.json.JSONObject;

public class VivoMessageReceiverImpl extends OpenClientPushMessageReceiver {

	@Override
	public void onNotificationMessageClicked(Context arg0, UPSNotificationMessage arg1) {
		String customContentString = arg1.getSkipContent();//取得透传消息 json
		LogUtils.logTrace("PushClient", customContentString);
		try {
            if (!TextUtils.isEmpty(customContentString)) {
                // The content is URL-decoded before parsing; for example %7B%22type%22%3A3%7D
                // decodes to {"type":3} and gives pushType 3.
                customContentString = URLDecoder.decode(customContentString, "UTF-8");
                JSONObject jsonObject = new JSONObject(customContentString);
                int pushType = jsonObject.optInt("type");
                String from = jsonObject.optString("from");
                String name = jsonObject.optString("name");
                String extra = jsonObject.optString("extra");
                ImApi imApi = Router.getService(ImApi.class, "app");
                if (imApi != null) {
					imApi.startPushActivity(arg0, pushType, from, name, extra);
                }
                // Returning here skips the fallback, even when no ImApi was found.
                return;
            }
        } catch (Exception e) {
        }
		ImApi imApi = Router.getService(ImApi.class, "app");
		if (imApi != null) {
			imApi.startPushActivity(arg0,0, "", "", "");
		}
	}

	@Override
	public void onReceiveRegId(Context context, String s) {
		if (!TextUtils.isEmpty(s)) {
			LogUtils.logTrace("PushClient", "register push vivo success---" + s);
			PrefsHelper.getCache().putString("vivo_push_regid", s);
		}
	}
}
