/*
 * Unpacks a packet-list response into UserRedPacketInfo entries plus a balance, and forwards them
 * with the return code to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetPacketsCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<UserRedPacketInfo> packetList = new ArrayList<UserRedPacketInfo>();
        LongHolder balance = new LongHolder();
        int ret = RedPacketClient.__unpackGetPackets(node, packetList, balance);
        process(ret, packetList, balance.getValue());
    }

    /**
     * Called with the list and the balance whatever ret is; subclasses should check ret before
     * using either.
     */
    protected abstract void process(int ret, ArrayList<UserRedPacketInfo> packetList, long balance);
}
