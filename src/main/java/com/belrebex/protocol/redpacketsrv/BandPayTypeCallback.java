/*
 * Turns the pay-type binding response into a single return code, which is all the subclass's
 * process method receives.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class BandPayTypeCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        process(RedPacketSrvClient.__unpackBandPayType(node));

    }
    protected abstract void process(int retCode) ;
}
