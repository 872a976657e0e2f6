/*
 * Picks at most one vendor per device, testing in a fixed order: OPPO (brand plus SDK support),
 * then the xiaomi, huawei and vivo brands. The first match wins, and other devices register with
 * nothing.
 */
package com.belrebex.push;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.router.service.RegisterApi;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Registers with the vendor push service that matches the device.
 */
@RouterService
public class PushInitializer implements RegisterApi {

    @Override
    public void register(Application application) {
        if (OppoPushHelper.isSupported(application)) {
            OppoPushHelper.register(application);
        } else if (DeviceUtils.isBrand("xiaomi")) {
            MiPushClient.registerPush(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        } else if (DeviceUtils.isBrand("huawei")) {
            // HMSAgent is initialised before the token request; only that request's return code is
            // logged here.
            HMSAgent.init(application);
            HMSAgent.Push.getToken(new GetTokenHandler() {
                @Override
                public void onResult(int rtnCode) {
                    LogUtils.logTrace("HuaweiPushRevicer", "getToken:" + rtnCode);
                }
            });
        } else if(DeviceUtils.isBrand("vivo")){
			// vivo push is set up only when PushClient reports support, and initialize runs before
			// turnOnPush; the client comes from AppContext, not from the passed application.
			if(PushClient.getInstance(AppContext.getApplication()).isSupport()){
				LogUtils.logTrace("PushClient", "start");
				PushClient.getInstance(AppContext.getApplication()).initialize();
				PushClient.getInstance(AppContext.getApplication()).turnOnPush(new IPushActionListener() {
					@Override
					public void onStateChanged(int state) {
						LogUtils.logTrace("PushClient", "PushClient"+":" + state);
					}
				});
			}
        }
    }
}
