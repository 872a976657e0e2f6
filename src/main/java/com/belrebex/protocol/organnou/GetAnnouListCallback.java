/*
 * __process starts with an empty list and a new LongHolder and lets
 * orgAnnouClient.__unpackGetAnnouList fill them from the node. It then hands process the returned
 * code, the list and the held total.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

public abstract class GetAnnouListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<OrgAnnouData> arraylistOrgAnnouDatalist = new ArrayList();
        LongHolder longholderTotal = new LongHolder();
        int nint32value = orgAnnouClient.__unpackGetAnnouList(node, arraylistOrgAnnouDatalist, longholderTotal);
        this.process(nint32value, arraylistOrgAnnouDatalist, longholderTotal.getValue());
    }

    protected abstract void process(int retcode, ArrayList<OrgAnnouData> list, long total);
}
