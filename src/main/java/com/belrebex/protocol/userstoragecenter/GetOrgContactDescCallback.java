/*
 * Turns a response node into typed arguments: __process passes a new TreeMap and a long holder to
 * __unpackGetOrgContactDesc, then gives process the int result, that same map instance and the
 * holder's value.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.TreeMap;

public abstract class GetOrgContactDescCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        // A new map is created on each call, so a subclass may keep the one it receives without it
        // being reused.
        final TreeMap<String, String> descList_tmp__ = new TreeMap<java.lang.String, java.lang.String>();
        final LongHolder code__ = new LongHolder();

        process(
                UserStorageCenterClient.__unpackGetOrgContactDesc(
                        __node, descList_tmp__, code__
                ), descList_tmp__, code__.getValue()
        );
    }


    protected abstract void process(int ___result, TreeMap<String, String> descList, long code);
}
