/*
 * Decodes the org share-count response by letting CloudDiskClient fill four out-holders. It then
 * passes the return code and the four unpacked ints to the subclass's process in one call.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetOrgShareNumCallback implements ResponseProcessor {

    protected abstract void process(int retCode, int shareNum, int shareNumLimit,int label,int historyShareNum);

    @Override
    public void __process(ResponseNode response) {
        IntHolder shareNum = new IntHolder();
        IntHolder shareNumLimit = new IntHolder();
        IntHolder label = new IntHolder();
        // Unlike the other three holders, this one starts at 0, so process receives 0 for it if
        // the unpacker leaves it unset.
        IntHolder historyShareNum = new IntHolder(0);
        int retCode = CloudDiskClient.__unpackGetOrgShareNum(response, shareNum, shareNumLimit,label,historyShareNum);
        process(retCode, shareNum.getValue(), shareNumLimit.getValue(),label.getValue(),historyShareNum.getValue());
    }

}
