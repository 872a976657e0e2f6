/*
 * Routes a response through EntSrvClient.__unpackSaveOrgExtra, which takes only the node and
 * returns an int. That code alone is forwarded to the subclass's process, and no result object is
 * built.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 保存企业扩展信息
 */
public abstract class SaveOrgExtraCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        int ret = EntSrvClient.__unpackSaveOrgExtra(node);
        process(ret);
    }

    protected abstract void process(int ret);
}
