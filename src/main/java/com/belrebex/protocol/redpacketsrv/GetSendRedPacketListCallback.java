/*
 * Decodes a sent-red-packet list response into two long counters, one int flag, a list of outlines
 * and a result message, then forwards them with the return code to the subclass.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;

import java.util.ArrayList;

public abstract class GetSendRedPacketListCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        LongHolder count = new LongHolder();
        LongHolder valuecount = new LongHolder();
        IntHolder clear = new IntHolder();
        ArrayList<SendRedPacketOutline> sendlist = new ArrayList<SendRedPacketOutline>();
        ResultMsg result = new ResultMsg();
        // Holder values are read only after the unpack call, the leftmost argument, has run; the
        // list and result reach process as the same objects passed to it.
        process(RedPacketSrvClient.__unpackGetSendRedPacketList(node,count,valuecount,clear,sendlist,result),count.getValue(),valuecount.getValue(),clear.getValue(),sendlist,result);

    }
    protected abstract void process(int retCode,long count,long valuecount,int clear,ArrayList<SendRedPacketOutline> sendlist,ResultMsg result) ;
}
