/*
 * Unpacks an export-month-roster response into a single string and passes it, with the return
 * code, to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ExportSignInMonthRosterCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        StringHolder rtn = new StringHolder();
        int ret = SignInSettingClient.__unpackExportSignInMonthRoster(rsphead, rtn);
        // The string is read from its holder after unpacking, even when ret is nonzero.
        process(ret, rtn.getValue());
    }

    protected abstract void process(int ret, String rtn);
}
