/*
 * Builds a new OpenAccountVo from the fetched server account on the UI thread and passes it to the
 * caller's callback when one was given.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.protocol.openaccount.OpenAccount;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

class QueryAccountVoNotifyTask
implements Runnable {
    final QueryAccountVoCallback queryAccountVoCallback;
    final OpenAccount openAccount;

    QueryAccountVoNotifyTask(QueryAccountVoCallback queryAccountVoCallback, OpenAccount openAccount) {
        this.queryAccountVoCallback = queryAccountVoCallback;
        this.openAccount = openAccount;
    }

    @Override
    public void run() {
        OpenAccountVo openAccountVo = new OpenAccountVo();
        // A null server account still yields a callback, with a freshly constructed vo that
        // setFromNet never filled.
        if (this.openAccount != null) {
            openAccountVo.setFromNet(this.openAccount);
        }
        if (this.queryAccountVoCallback.callback == null) {
            return;
        }
        this.queryAccountVoCallback.callback.onDataReceived(openAccountVo);
    }
}
