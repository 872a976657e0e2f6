/*
 * Runs on the UI thread after a successful refresh query. It copies the server account into the
 * OpenAccountVo the caller gave refreshAccount, saves it and posts a TYPE_UPDATE event, then
 * returns that same object to the callback.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import android.text.TextUtils;

import com.belrebex.core.eventbus.EventChangeOpenAccount;
import com.belrebex.protocol.openaccount.OpenAccount;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

class QueryAccountNotifyTask
implements Runnable {
    final RefreshAccountCallback refreshAccountCallback;
    final OpenAccount openAccount;

    QueryAccountNotifyTask(RefreshAccountCallback refreshAccountCallback, OpenAccount openAccount) {
        this.refreshAccountCallback = refreshAccountCallback;
        this.openAccount = openAccount;
    }

    @Override
    public void run() {
        // With a null server account or an empty openId on the vo, nothing is saved or posted, but
        // the callback still receives the vo as it was.
        if (this.openAccount != null && !TextUtils.isEmpty(this.refreshAccountCallback.vo.openId)) {
            this.refreshAccountCallback.vo.setFromNet(this.openAccount);
            ServiceLocator.getInstance().getOpenAccountManager().saveAccount(this.refreshAccountCallback.vo);
            EventBus.getDefault().post(new EventChangeOpenAccount(EventChangeOpenAccount.TYPE_UPDATE, this.refreshAccountCallback.vo));
        }
        if (this.refreshAccountCallback.callback == null) {
            return;
        }
        this.refreshAccountCallback.callback.onDataReceived(this.refreshAccountCallback.vo);
    }
}
