/*
 * Receives the result of an install-SMS send request. It posts the result, with the organisation
 * id, to the VolleyManager handler as a SendSmsResultRunnable, which reports success or an error.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.clientsms.SendInstallSmsNewCallback;

class SendSmsCallback extends SendInstallSmsNewCallback {
    final DataCallback callback;
    final long orgId;

    SendSmsCallback(ContactsDataRepository contactsDataRepository, DataCallback callback, long orgId) {
        this.callback = callback;
        this.orgId = orgId;
    }

    @Override
    protected void process(int errorCode) {
        // Every error code is forwarded, zero included; the runnable decides the outcome.
        VolleyManager.getInstance().getHandler().post(new SendSmsResultRunnable(this, errorCode));
    }
}
