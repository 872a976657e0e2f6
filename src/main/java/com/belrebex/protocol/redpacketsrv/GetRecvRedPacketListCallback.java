/*
 * Decodes a received-red-packet list response into two long counters, two int flags, a list of
 * outlines and a result message, then forwards all of them with the return code to the subclass.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.ResultMsg;

import java.util.ArrayList;

public abstract class GetRecvRedPacketListCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        LongHolder count = new LongHolder();
        LongHolder valuecount = new LongHolder();
        IntHolder clear = new IntHolder();
        IntHolder disable = new IntHolder();
        ArrayList<RecvRedPacketOutline> recvlist = new ArrayList<RecvRedPacketOutline>();
        ResultMsg result = new ResultMsg();
        // The unpack call runs first as the leftmost argument, so each holder value passed on is
        // read after decoding; the list and result go on as the same objects handed to the unpack
        // call.
        process(RedPacketSrvClient.__unpackGetRecvRedPacketList(node,count,valuecount,clear,disable,recvlist,result),count.getValue(),valuecount.getValue(),clear.getValue(),disable.getValue(),recvlist,result);

    }
    protected abstract void process(int retCode,long count,long valuecount,int clear,int disable,ArrayList<RecvRedPacketOutline> recvlist,ResultMsg result) ;
}
