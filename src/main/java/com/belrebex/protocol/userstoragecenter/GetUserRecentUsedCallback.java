/*
 * Turns a response node into typed arguments. __process passes a long holder and two new lists,
 * one of RecentInfo and one of strings, to __unpackGetUserRecentUsed, then gives process the
 * result, the holder's value and both lists in that order.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

public abstract class GetUserRecentUsedCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        final LongHolder code__ = new LongHolder();
        final ArrayList<RecentInfo> fresh_data = new ArrayList<com.belrebex.protocol.userstoragecenter.RecentInfo>();
        final ArrayList<String> delKeys_tmp__ = new ArrayList<java.lang.String>();

        // The argument order to the unpack call and to process is the same; the holder is read
        // after the unpack call returns.
        process(
                UserStorageCenterClient.__unpackGetUserRecentUsed(
                        __node, code__, fresh_data, delKeys_tmp__
                ), code__.getValue(), fresh_data, delKeys_tmp__
        );
    }


    protected abstract void process(int ___result, long code, ArrayList<RecentInfo> fresh_data, ArrayList<String> delKeys);
}
