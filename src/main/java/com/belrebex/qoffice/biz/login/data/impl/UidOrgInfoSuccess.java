/*
 * Passes the organisation list to a non-null callback on the handler thread exactly as received,
 * with no filtering or null check on the list.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import java.util.ArrayList;

class UidOrgInfoSuccess implements Runnable {
    final UidOrgInfoCallback outer;
    final ArrayList uidOrgInfos;

    UidOrgInfoSuccess(UidOrgInfoCallback outer, ArrayList uidOrgInfos) {
        this.outer = outer;
        this.uidOrgInfos = uidOrgInfos;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(uidOrgInfos);
        }
    }
}
