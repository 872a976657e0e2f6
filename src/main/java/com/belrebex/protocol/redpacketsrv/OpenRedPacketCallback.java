/*
 * Decodes an open-red-packet response into a new sub-packet detail and result message, then passes
 * both with the return code from the unpack call to the subclass's process method.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;

public abstract class OpenRedPacketCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        SubRedPacketDetail detail = new SubRedPacketDetail();
        ResultMsg result = new ResultMsg();
        process(RedPacketSrvClient.__unpackOpenRedPacket(node,detail,result),detail,result);

    }
    protected abstract void process(int retCode,SubRedPacketDetail detail,ResultMsg result) ;
}
