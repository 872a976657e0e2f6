/*
 * Routes a response through EntSrvClient.__unpackVerifyPasswd, which takes only the node and
 * returns an int. That code is passed on to the subclass's process, and no result object is
 * created.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 用户登陆检测
 */
public abstract class VerifyPasswdCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        int ret = EntSrvClient.__unpackVerifyPasswd(node);
        process(ret);
    }

    protected abstract void process(int ret);
}
