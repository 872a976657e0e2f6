/*
 * Decodes the recycle data response into two int counts and a list of CloudDiskRecycleInfo using
 * CloudDiskClient. It then passes the return code, both counts and the list to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;

public abstract class GetRecycleDataCallback implements ResponseProcessor {

    protected abstract void process(int retCode, int pubTotal, java.util.ArrayList<CloudDiskRecycleInfo> infoList,int total);

    @Override
    public void __process(ResponseNode response) {
        IntHolder pubTotal = new IntHolder();
        java.util.ArrayList<CloudDiskRecycleInfo> infoList = new java.util.ArrayList<CloudDiskRecycleInfo>();
        IntHolder total = new IntHolder();
        // One unpacker call fills both count holders and the list. The counts are read only
        // afterwards, so process always sees the values the unpacker left.
        int retCode = CloudDiskClient.__unpackGetRecycleData(response, pubTotal, infoList,total);
        process(retCode, pubTotal.getValue(), infoList,total.getValue());
    }

}
