/*
 * Runs on the UI thread after a successful delete. It removes the stored account and its
 * conversation by openId, then posts a TYPE_DELETE change event and calls the caller's callback
 * with null; the event carries a new OpenAccountVo with only openId set.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.core.eventbus.EventChangeOpenAccount;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.AppDataManager;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

class DeleteNotifyTask
implements Runnable {
    final DeleteAccountCallback deleteAccountCallback;

    DeleteNotifyTask(DeleteAccountCallback deleteAccountCallback) {
        this.deleteAccountCallback = deleteAccountCallback;
    }

    @Override
    public void run() {
        try {
            // The account row is removed before the conversation; an exception in the first skips
            // the second and is only printed.
            ServiceLocator.getInstance().getOpenAccountManager().deleteByOpenId(this.deleteAccountCallback.openId);
            AppDataManager.getInstance().getImDataSource().removeConversation(this.deleteAccountCallback.openId);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        finally {
            // listeners and the caller are notified even when the local cleanup failed
            OpenAccountVo openAccountVo = new OpenAccountVo();
            openAccountVo.openId = this.deleteAccountCallback.openId;
            EventBus.getDefault().post(new EventChangeOpenAccount(EventChangeOpenAccount.TYPE_DELETE, openAccountVo));
            // The callback may be null when the caller passed none; the event above is posted
            // either way.
            if (this.deleteAccountCallback.callback != null) {
                this.deleteAccountCallback.callback.onDataReceived(null);
            }
        }
    }
}
