/*
 * Turns a getOrgActiveInfo response into a call to the subclass's process with the return code,
 * both counts and the list of active uids.
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetOrgActiveInfoCallback implements ResponseProcessor {
    protected abstract void process(int retcode, int orgUserCount, int activeUserCount, ArrayList<Integer> activeUids);

    @Override
    public void __process(ResponseNode rspnode) {
        IntHolder orgUserCount = new IntHolder();
        IntHolder activeUserCount = new IntHolder();
        ArrayList<Integer> activeUids = new ArrayList<>();
        // Unpacking runs first as the leftmost argument; after a decode failure the fresh list
        // holds only the uids read before the error.
        process(OrgStatsClient.__unpackGetOrgActiveInfo(rspnode, orgUserCount, activeUserCount, activeUids), orgUserCount.getValue(), activeUserCount.getValue(), activeUids);
    }
}
