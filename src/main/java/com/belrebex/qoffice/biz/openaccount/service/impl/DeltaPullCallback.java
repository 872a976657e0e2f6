/*
 * Converts a delta pull reply into OpenAccountVo objects, fills in pinyin where the server sent
 * none, stores a non-empty batch and hands the list to DeltaPullNotifyTask on the UI thread.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.protocol.openaccount.DeltaPullServiceAccountsCallback;
import com.belrebex.protocol.openaccount.OpenAccount;
import com.belrebex.protocol.openaccount.OpenAccountsQueryResult;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;

class DeltaPullCallback
extends DeltaPullServiceAccountsCallback {
    final DataCallback callback;

    DeltaPullCallback(OpenAccountServiceImpl openAccountServiceImpl, DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    protected void process(int resultCode, OpenAccountsQueryResult openAccountsQueryResult) {
        // A nonzero result code or a null result returns without scheduling anything, so the
        // caller's callback is not invoked on these paths.
        if (resultCode != 0) return;
        if (openAccountsQueryResult == null) {
            return;
        }
        ArrayList<OpenAccountVo> accounts = new ArrayList<OpenAccountVo>();
        // A null account list still reaches the caller, as an empty list, and nothing is saved.
        if (openAccountsQueryResult.getOpenAccountList() != null) {
            for (OpenAccount openAccount : openAccountsQueryResult.getOpenAccountList()) {
                OpenAccountVo openAccountVo = new OpenAccountVo();
                openAccountVo.setFromNet(openAccount);
                // Pinyin is derived locally from the name only when setFromNet left it empty, so a
                // server value is kept.
                if (TextUtils.isEmpty(openAccountVo.pinyin)) {
                    openAccountVo.pinyin = PinyinMatcher.toPinyin(openAccountVo.name);
                }
                accounts.add(openAccountVo);
            }
            // Saving runs on this callback's thread before the UI hand-off, so the store already
            // holds the batch when the caller receives it.
            if (accounts.size() > 0) {
                ServiceLocator.getInstance().getOpenAccountManager().saveAccounts(accounts);
            }
        }
        ThreadUtils.runOnUiThread(new DeltaPullNotifyTask(this, accounts));
    }
}
