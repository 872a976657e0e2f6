/*
 * Unpacks a red-packet check-open-mobile response into two booleans and forwards them, with the
 * return code, to the subclass.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckOpenMobileCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        BooleanHolder enabled = new BooleanHolder();
        BooleanHolder verified = new BooleanHolder();
        int ret = RedPacketClient.__unpackCheckOpenMobile(node, enabled, verified);
        process(ret, enabled.getValue(), verified.getValue());
    }

    /**
     * Receives enabled and verified even when ret is nonzero, because __process calls it
     * unconditionally.
     */
    protected abstract void process(int ret, boolean enabled, boolean verified);
}
