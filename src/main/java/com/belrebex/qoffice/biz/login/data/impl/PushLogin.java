/*
 * Reacts to session events from the push channel; only forced disconnects are handled, and the
 * renew and logoff hooks do nothing.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.AppContext;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.protocol.im.imsc.SCImpl;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class PushLogin extends SCImpl {

    @Override
    public void renewLoginSession(int i, byte[] bytes) {

    }

    @Override
    public void forceDisconnect(int i) {
        LogUtils.info("PushLogin", "forceDisconnect");
        // Only code 0 logs out; any other code is just logged above. The session is cleared before
        // the event is posted, so subscribers see the logged-out state.
        if (i == 0) {
            AccountManager.getInstance().clearAndLogout(false);
            EventLogout event = new EventLogout();
            event.errorMsg = AppContext.getApplication().getString(R.string.RET_LOGINOUT);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void logoff() {

    }
}
