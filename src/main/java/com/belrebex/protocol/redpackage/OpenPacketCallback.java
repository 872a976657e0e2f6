/*
 * Fills a new UserRedPacketInfo from an open-packet response and hands it, with the return code,
 * to process.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class OpenPacketCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        UserRedPacketInfo packetinfo = new UserRedPacketInfo();
        int ret = RedPacketClient.__unpackOpenPacket(node, packetinfo);
        process(ret, packetinfo);
    }

    /**
     * packetinfo arrives even when ret is nonzero.
     */
    protected abstract void process(int ret, UserRedPacketInfo packetinfo);
}
