/*
 * Decodes a getOrgActiveNum response and hands the return code and the decoded list of counts to
 * the subclass's process.
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetOrgActiveNumCallback implements ResponseProcessor {
    protected abstract void process(int retcode, ArrayList<Integer> activeCounts);

    @Override
    public void __process(ResponseNode rspnode) {
        ArrayList<Integer> activeCounts = new ArrayList<>();
        // The same fresh list is filled by the unpack and then passed on, so process sees whatever
        // was decoded.
        process(OrgStatsClient.__unpackGetOrgActiveNum(rspnode, activeCounts), activeCounts);
    }
}
