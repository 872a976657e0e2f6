/*
 * Decodes a response node for a typed callback. __process builds an empty EntAdminResult, lets
 * EntSrvClient.__unpackSaveDept work on it with the node, and passes the returned code and the
 * result to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 创建或修改部门
 */
public abstract class SaveDeptCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        EntAdminResult _result = new EntAdminResult();
        int ret = EntSrvClient.__unpackSaveDept(node, _result);
        process(ret, _result);
    }

    protected abstract void process(int ret, EntAdminResult _result);
}
