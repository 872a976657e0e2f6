/*
 * Turns a response into a return code, an int type and a quota flag through CloudDiskClient's
 * unpacker. It then hands all three to the abstract process method.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;

public abstract class GetOrgShareOptTypeCallback implements ResponseProcessor {

    protected abstract void process(int retCode, int type, boolean exceedQuota);

    @Override
    public void __process(ResponseNode response) {
        IntHolder type = new IntHolder();
        // Starts at false, so process sees false unless the unpacker sets it.
        BooleanHolder exceedQuota = new BooleanHolder(false);
        int retCode = CloudDiskClient.__unpackGetOrgShareOptType(response, type,exceedQuota);
        process(retCode, type.getValue(),exceedQuota.getValue());
    }

}
