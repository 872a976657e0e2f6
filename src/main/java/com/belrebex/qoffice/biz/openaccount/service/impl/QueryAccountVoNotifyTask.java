package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.openaccount.OpenAccount;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

class QueryAccountVoNotifyTask
implements Runnable {
    final QueryAccountVoCallback this$0;
    final OpenAccount val$openAccount;

    QueryAccountVoNotifyTask(QueryAccountVoCallback queryAccountVoCallback, OpenAccount openAccount) {
        this.this$0 = queryAccountVoCallback;
        this.val$openAccount = openAccount;
    }

    @Override
    public void run() {
        // The caller always receives a new OpenAccountVo, never null. With no account from the
        // server its fields stay at their defaults.
        OpenAccountVo openAccountVo = new OpenAccountVo();
        OpenAccount openAccount = this.val$openAccount;
        if (openAccount != null) {
            openAccountVo.setFromNet(openAccount);
        }
        DataCallback dataCallback = this.this$0.val$callback;
        if (dataCallback == null) {
            return;
        }
        dataCallback.onDataReceived(openAccountVo);
    }
}
