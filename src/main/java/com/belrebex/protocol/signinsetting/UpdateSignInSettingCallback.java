/*
 * Adapts the generic response hook to a typed one: `__process` gives the node and an empty
 * `IntHolder` to `SignInSettingClient.__unpackUpdateSignInSetting`, then passes the returned int
 * and the holder's value to the subclass's `process`.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class UpdateSignInSettingCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode node)
    {
        // The holder goes to the unpack call as an out-parameter, and its value is read only after
        // that call returns.
        IntHolder logicSettingId = new IntHolder();
        int res = SignInSettingClient.__unpackUpdateSignInSetting(node, logicSettingId);
        process(res, logicSettingId.getValue());
    }

    /**
     * 处理方法
     *
     * @param res
     *            返回码
     * @param logicSettingId
     *            返回的设置id
     */
    protected abstract void process(int res, int logicSettingId);
}
