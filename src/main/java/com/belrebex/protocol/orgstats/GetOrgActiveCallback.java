/*
 * Adapts a raw getOrgActive response into a typed callback: subclasses implement process and
 * receive the return code plus the two unpacked counts.
 */
package com.belrebex.protocol.orgstats;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetOrgActiveCallback implements ResponseProcessor {
    protected abstract void process(int retcode, int orgUserCount, int activeUserCount);

    @Override
    public void __process(ResponseNode rspnode) {
        IntHolder orgUserCount = new IntHolder();
        IntHolder activeUserCount = new IntHolder();
        // Arguments are evaluated left to right, so the unpack call fills both holders before
        // getValue reads them.
        process(OrgStatsClient.__unpackGetOrgActive(rspnode, orgUserCount, activeUserCount), orgUserCount.getValue(), activeUserCount.getValue());
    }
}
