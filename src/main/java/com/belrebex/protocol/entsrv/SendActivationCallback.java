/*
 * Decodes a response node for a typed callback. A fresh EntAdminResult goes with the node to
 * EntSrvClient.__unpackSendActivation, and the resulting int plus that same result object are
 * passed on to the abstract process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 激活邮件地址
 */
public abstract class SendActivationCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        EntAdminResult _result = new EntAdminResult();
        int ret = EntSrvClient.__unpackSendActivation(node, _result);
        process(ret, _result);
    }

    protected abstract void process(int ret, EntAdminResult _result);
}
