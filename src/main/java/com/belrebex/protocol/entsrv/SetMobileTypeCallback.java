/*
 * Handles a response for a typed callback. An empty EntAdminResult and the node go to
 * EntSrvClient.__unpackSetMobileType, and the returned int is forwarded with that same object to
 * the abstract process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 设置手机号码的发布规则
 */
public abstract class SetMobileTypeCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        EntAdminResult _result = new EntAdminResult();
        int ret = EntSrvClient.__unpackSetMobileType(node, _result);
        process(ret, _result);
    }

    protected abstract void process(int ret, EntAdminResult _result);
}
