/*
 * Handles web login status pushes by saving both flags to preferences and posting an EventWebLogin
 * on the EventBus.
 */
package com.belrebex.qoffice.biz.login.data.push;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.core.eventbus.EventWebLogin;
import com.belrebex.protocol.webstatus.WebStatusInterface;

import de.greenrobot.event.EventBus;

public class PushWebLogin extends WebStatusInterface {

    @Override
    protected void confirmWebLogin(String str, boolean status) {
    }

    @Override
    protected void notifyWebStatus(boolean isLogin, boolean needNotify) {
        // needNotify is kept only in preferences, since the posted event carries isLogin alone;
        // readers must use these keys.
        PrefsHelper.getInstance().putBoolean2("webstatus_isnotify", needNotify);
        PrefsHelper.getInstance().putBoolean2("webstatus_islogin", isLogin);
        EventWebLogin event = new EventWebLogin();
        event.isLogin = isLogin;
        EventBus.getDefault().post(event);
    }
}
