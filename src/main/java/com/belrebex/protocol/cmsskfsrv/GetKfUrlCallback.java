/*
 * Decodes a getKfUrl reply into a temporary StringHolder through CmssKfSrvClient's unpack routine,
 * then passes the return code and unwrapped string to the subclass's process.
 */
package com.belrebex.protocol.cmsskfsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetKfUrlCallback implements ResponseProcessor {

    protected abstract void process(int __ret, String respRet);

    @Override
    public void __process(ResponseNode node) {
        StringHolder respRet = new StringHolder();
         int __ret = CmssKfSrvClient.__unpackGetKfUrl(node, respRet);
        process(__ret, respRet.getValue());
    }
}
