/*
 * Adapts the generic response hook to a typed one: `__process` gives the node and an empty
 * `BooleanHolder` to `SignInSettingClient.__unpackUserHasPrivilege`, then passes the returned int
 * and the holder's value to the subclass's `process`.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class UserHasPrivilegeCallback implements ResponseProcessor
{
    @Override
    public void __process(ResponseNode node)
    {
        BooleanHolder has = new BooleanHolder();
        int res = SignInSettingClient.__unpackUserHasPrivilege(node, has);
        process(res, has.getValue());
    }

    /**
     * 处理方法
     *
     * @param res
     *            返回码
     * @param has
     *            是否含有权限
     */
    protected abstract void process(int res, boolean has);
}
