/*
 * Unpacks a convert response, which carries only a return code, and passes that code to the
 * subclass's process method.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ConvertCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node) {
        int ret = RedPacketClient.__unpackConvert(node);
        process(ret);
    }

    protected abstract void process(int ret);
}
