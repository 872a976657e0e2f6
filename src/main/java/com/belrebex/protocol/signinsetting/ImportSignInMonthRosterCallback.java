/*
 * Unpacks an import-month-roster response into a new ImportResInfo and passes it, with the return
 * code, to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.ImportResInfo;

public abstract class ImportSignInMonthRosterCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        ImportResInfo resInfo = new ImportResInfo();
        int ret = SignInSettingClient.__unpackImportSignInMonthRoster(rsphead, resInfo);
        process(ret, resInfo);
    }

    /**
     * resInfo is delivered whatever ret is, so check ret before reading it.
     */
    protected abstract void process(int ret, ImportResInfo resInfo);
}
