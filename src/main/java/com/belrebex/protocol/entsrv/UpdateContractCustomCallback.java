/*
 * Converts a response node into a typed callback. __process allocates an EntAdminResult, lets
 * EntSrvClient.__unpackUpdateContractCustom take it along with the node, and then calls process
 * with the returned code and that result instance.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 更新联系人个性化资料
 */
public abstract class UpdateContractCustomCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        EntAdminResult _result = new EntAdminResult();
        int ret = EntSrvClient.__unpackUpdateContractCustom(node, _result);
        process(ret, _result);
    }

    protected abstract void process(int ret, EntAdminResult _result);
}
