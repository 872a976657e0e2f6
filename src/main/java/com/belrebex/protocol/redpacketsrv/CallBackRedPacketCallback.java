/*
 * Decodes the call-back-red-packet response into a fresh result message and passes it, with the
 * return code from the unpack call, to the subclass.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class CallBackRedPacketCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ResultMsg result = new ResultMsg();
        process(RedPacketSrvClient.__unpackCallBackRedPacket(node,result),result);

    }
    protected abstract void process(int retCode,ResultMsg result) ;
}
