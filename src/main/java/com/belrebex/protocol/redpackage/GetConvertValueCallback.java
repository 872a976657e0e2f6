/*
 * Unpacks a get-convert-value response into a list of longs and a balance, then calls process with
 * both and the return code.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetConvertValueCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        ArrayList<Long> convertList = new ArrayList<Long>();
        LongHolder balance = new LongHolder();
        int ret = RedPacketClient.__unpackGetConvertValue(node, convertList, balance);
        // The balance is read from its holder after unpacking, so process gets a plain long.
        process(ret, convertList, balance.getValue());
    }

    protected abstract void process(int ret, ArrayList<Long> convertList, long balance);
}
