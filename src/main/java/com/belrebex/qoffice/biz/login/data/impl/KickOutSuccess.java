package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.core.eventbus.EventWebLogin;

import de.greenrobot.event.EventBus;

/**
 * Clears webstatus_islogin, so isWebLoggedIn returns false. Posts the logout event before calling
 * the callback, which must be non-null.
 */
class KickOutSuccess implements Runnable {
    final KickOutResultCallback outer;

    KickOutSuccess(KickOutResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        EventWebLogin event = new EventWebLogin();
        event.isLogin = false;
        PrefsHelper.getInstance().putBoolean2("webstatus_islogin", false);
        EventBus.getDefault().post(event);
        outer.callback.onDataReceived(null);
    }
}
