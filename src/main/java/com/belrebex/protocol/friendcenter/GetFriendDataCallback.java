/*
 * Adapts a friend-data response. __process creates two empty lists and two holders, lets
 * FriendCenterClient.__unpackGetFriendData fill them from the node, and then passes the return
 * code, the lists and the holder values to process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

public abstract class GetFriendDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<FriendInfo> friends = new ArrayList<>();
        ArrayList<UnfiendInfo> unfriends = new ArrayList<>();
        LongHolder version = new LongHolder();
        BooleanHolder flag = new BooleanHolder();
        // The lists are created anew for each response and kept nowhere else, so process may hold
        // on to them.
        int retCode = FriendCenterClient.__unpackGetFriendData(node, friends, unfriends, version, flag);
        this.process(retCode, friends, unfriends, version.getValue(), flag.getValue());
    }

    protected abstract void process(int retCode, ArrayList<FriendInfo> friends, ArrayList<UnfiendInfo> unfriends, long version, boolean flag);
}
