/*
 * Decodes the maximum red-packet money response into a long holder and passes its value, read
 * after the unpack call has run, with the return code to the subclass.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetRedPacketMaxMoneyCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        LongHolder maxValue = new LongHolder();
        process(RedPacketSrvClient.__unpackGetRedPacketMaxMoney(node,maxValue),maxValue.getValue());

    }
    protected abstract void process(int retCode,long maxValue) ;
}
