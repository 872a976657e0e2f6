/*
 * Reads the stored accounts through loadAllAccounts on a background thread and passes the list to
 * LoadAccountsNotifyTask on the UI thread.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import app.core.service.locator.ServiceLocator;

import java.util.List;

class LoadAccountsTask
implements Runnable {
    final DataCallback callback;

    LoadAccountsTask(OpenAccountServiceImpl openAccountServiceImpl, DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void run() {
        List<OpenAccountVo> list = ServiceLocator.getInstance().getOpenAccountManager().loadAllAccounts();
        // The load still runs with a null callback; only the hand-off is skipped, which is why
        // LoadAccountsNotifyTask needs no null check.
        if (this.callback == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new LoadAccountsNotifyTask(this, list));
    }
}
