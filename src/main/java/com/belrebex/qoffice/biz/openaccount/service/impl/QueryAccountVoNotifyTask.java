package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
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
        // The caller always receives a new OpenAccountVo, never null. With no account from the
        // server its fields stay at their defaults.
        OpenAccountVo openAccountVo = new OpenAccountVo();
        OpenAccount openAccount = this.openAccount;
        if (openAccount != null) {
            openAccountVo.setFromNet(openAccount);
        }
        DataCallback dataCallback = this.queryAccountVoCallback.callback;
        if (dataCallback == null) {
            return;
        }
        dataCallback.onDataReceived(openAccountVo);
    }
}
