/*
 * Adapts the generic response hook to a typed one: `__process` hands the node to
 * `SignInSettingClient.__unpackSetPushSignSucMsgStatus` and passes the returned int to the
 * subclass's `process`.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetPushSignSucMsgStatusCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode node)
    {
        int res = SignInSettingClient.__unpackSetPushSignSucMsgStatus(node);
        process(res);
    }

    /**
     * 处理方法
     *
     * @param res 返回码
     */
    protected abstract void process(int res);
}
