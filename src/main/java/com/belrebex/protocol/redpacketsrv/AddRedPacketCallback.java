/*
 * Decodes the add-red-packet response into a sequence number, blessing text and result message,
 * then hands them with the return code to the subclass.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

public abstract class AddRedPacketCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        LongHolder seq = new LongHolder();
        StringHolder blessing = new StringHolder();
        ResultMsg result = new ResultMsg();
        // Arguments evaluate left to right, so the holders are read only after the unpack call has
        // run.
        process(RedPacketSrvClient.__unpackAddRedPacket(node,seq,blessing,result),seq.getValue(),blessing.getValue(),result);

    }
    protected abstract void process(int retCode,long seq,String blessing,ResultMsg result) ;
}
