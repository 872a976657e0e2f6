/*
 * __process lets orgAnnouClient.__unpackGetAnnouClient fill a new AnnouClientDetail from the node,
 * then passes the returned code and that object to process.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetAnnouClientCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        AnnouClientDetail announclientdetailOrgAnnoudetail = new AnnouClientDetail();
        int nint32value = orgAnnouClient.__unpackGetAnnouClient(node, announclientdetailOrgAnnoudetail);
        this.process(nint32value, announclientdetailOrgAnnoudetail);
    }

    protected abstract void process(int retcode, AnnouClientDetail detail);
}
