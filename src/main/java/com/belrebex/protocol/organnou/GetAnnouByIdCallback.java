/*
 * __process passes the node, a new OrgAnnouDetail and a new StringHolder to
 * orgAnnouClient.__unpackGetAnnouById. It then calls process with the returned code, that detail
 * object and the holder's string.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetAnnouByIdCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        OrgAnnouDetail organnoudetailOrgAnnoudetail = new OrgAnnouDetail();
        StringHolder stringholderValue = new StringHolder();
        int nint32value = orgAnnouClient.__unpackGetAnnouById(node, organnoudetailOrgAnnoudetail, stringholderValue);
        this.process(nint32value, organnoudetailOrgAnnoudetail, stringholderValue.getValue());
    }

    protected abstract void process(int retcode, OrgAnnouDetail detail, String value);
}
