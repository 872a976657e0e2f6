/*
 * On the UI thread after a successful subscribe, saves the account, posts a TYPE_ADD event and
 * then calls the caller's callback with null.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.core.eventbus.EventChangeOpenAccount;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

class SubscribeNotifyTask
implements Runnable {
    final SubscribeCallback subscribeCallback;

    SubscribeNotifyTask(SubscribeCallback subscribeCallback) {
        this.subscribeCallback = subscribeCallback;
    }

    @Override
    public void run() {
        // The save and the event happen even when no callback was passed; only the final
        // notification is skipped.
        ServiceLocator.getInstance().getOpenAccountManager().saveAccount(this.subscribeCallback.vo);
        EventBus.getDefault().post(new EventChangeOpenAccount(EventChangeOpenAccount.TYPE_ADD, this.subscribeCallback.vo));
        if (this.subscribeCallback.callback == null) {
            return;
        }
        this.subscribeCallback.callback.onDataReceived(null);
    }
}
