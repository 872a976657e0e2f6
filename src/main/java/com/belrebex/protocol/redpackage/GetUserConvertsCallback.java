/*
 * Gathers UserRedPacketConvertInfo entries from a response into a new list and forwards it, with
 * the return code, to the subclass.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserConvertsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<UserRedPacketConvertInfo> convertList = new ArrayList<UserRedPacketConvertInfo>();
        int ret = RedPacketClient.__unpackGetUserConverts(node, convertList);
        process(ret, convertList);
    }

    /**
     * Runs once per response, with a list that __process creates fresh for that call.
     */
    protected abstract void process(int ret, ArrayList<UserRedPacketConvertInfo> convertList);
}
