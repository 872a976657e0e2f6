/*
 * Decodes the send-message confirmation response into a result message and forwards it, with the
 * unpack call's return code, to the subclass's process method.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class AffirmSendMsgCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ResultMsg result = new ResultMsg();
        process(RedPacketSrvClient.__unpackAffirmSendMsg(node,result),result);

    }
    protected abstract void process(int retCode,ResultMsg result) ;
}
