/*
 * Turns a response node into typed arguments. __process passes a new TreeMap of long keys to
 * StorageUser lists, plus a long holder, to __unpackGetRecentContacts, then gives process the
 * result, that same map and the holder's value.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetRecentContactsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final TreeMap<Long, ArrayList<StorageUser>> rcList_tmp__ = new TreeMap<java.lang.Long, java.util.ArrayList<com.belrebex.protocol.userstoragecenter.StorageUser>>();
        final LongHolder code__ = new LongHolder();

        // The holder value is taken after the unpack call returns, since Java evaluates arguments
        // left to right.
        process(
                UserStorageCenterClient.__unpackGetRecentContacts(
                        __node, rcList_tmp__, code__
                ), rcList_tmp__, code__.getValue()
        );
    }


    protected abstract void process(int ___result, TreeMap<Long, ArrayList<StorageUser>> rcList, long code);
}
