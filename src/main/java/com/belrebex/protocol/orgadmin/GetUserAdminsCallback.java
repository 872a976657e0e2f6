/*
 * Handler for a GetUserAdmins reply: __process gives OrgAdminClient.__unpackGetUserAdmins the node
 * and a fresh TreeMap to decode into, then passes the returned code and that map to the subclass's
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetUserAdminsCallback implements ResponseProcessor {
    protected abstract void process(int retcode, java.util.TreeMap<Integer, java.util.ArrayList<Long> > orgMap);

    public void __process(ResponseNode node) {
        java.util.TreeMap<Integer, java.util.ArrayList<Long> > orgMap = new java.util.TreeMap<Integer, java.util.ArrayList<Long> >();
        int retcode = OrgAdminClient.__unpackGetUserAdmins(node, orgMap);
        process(retcode, orgMap);
    }
}
