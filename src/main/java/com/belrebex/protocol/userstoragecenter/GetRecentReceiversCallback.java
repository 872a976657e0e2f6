/*
 * Turns a response node into typed arguments. __process passes a new TreeMap of
 * RecentReceiverGroup values and a long holder to __unpackGetRecentReceivers, then gives process
 * the result, that same map and the holder's value.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.TreeMap;

public abstract class GetRecentReceiversCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final TreeMap<Long, RecentReceiverGroup> rrgList_tmp__ = new TreeMap<java.lang.Long, com.belrebex.protocol.userstoragecenter.RecentReceiverGroup>();
        final LongHolder code__ = new LongHolder();

        // The holder value is taken after the unpack call returns, since Java evaluates arguments
        // left to right.
        process(
                UserStorageCenterClient.__unpackGetRecentReceivers(
                        __node, rrgList_tmp__, code__
                ), rrgList_tmp__, code__.getValue()
        );
    }


    protected abstract void process(int ___result, TreeMap<Long, RecentReceiverGroup> rrgList, long code);
}
