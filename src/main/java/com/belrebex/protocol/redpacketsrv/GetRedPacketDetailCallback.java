/*
 * Decodes a red-packet detail response into a new detail object and result message, forwarding
 * both with the unpack call's return code to the subclass's process method.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class GetRedPacketDetailCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        RedPacketDetail detail = new RedPacketDetail();
        ResultMsg result = new ResultMsg();
        process(RedPacketSrvClient.__unpackGetRedPacketDetail(node,detail,result),detail,result);

    }
    protected abstract void process(int retCode,RedPacketDetail detail,ResultMsg result) ;
}
