/*
 * Turns a response node into typed arguments. __process passes a long holder and a new StorageUser
 * list to __unpackGetUserAttention, then gives process the result, the holder's value and that
 * same list.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

public abstract class GetUserAttentionCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final LongHolder timestamp__ = new LongHolder();
        final ArrayList<StorageUser> list_tmp__ = new ArrayList<com.belrebex.protocol.userstoragecenter.StorageUser>();

        // The timestamp is read only after the unpack call returns, since Java evaluates arguments
        // left to right.
        process(
                UserStorageCenterClient.__unpackGetUserAttention(
                        __node, timestamp__, list_tmp__
                ), timestamp__.getValue(), list_tmp__
        );
    }


    protected abstract void process(int ___result, long timestamp, ArrayList<StorageUser> list);
}
