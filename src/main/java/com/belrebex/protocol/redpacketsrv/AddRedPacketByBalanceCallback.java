/*
 * Decodes the response to an add-red-packet-by-balance request and passes the return code,
 * sequence number and result message to the subclass's process method.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class AddRedPacketByBalanceCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        LongHolder seq = new LongHolder();
        ResultMsg result = new ResultMsg();
        // The unpack call is the first argument, so it runs before seq.getValue() is read.
        process(RedPacketSrvClient.__unpackAddRedPacketByBalance(node,seq,result),seq.getValue(),result);

    }
    protected abstract void process(int retCode,long seq,ResultMsg result) ;
}
