/*
 * Adapter for a single-user status response: it decodes into a new USInfo and hands the result
 * code and that object to the subclass's process.
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 获取用户的状态
 */
public abstract class GetUserStatusCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        USInfo _usinfoInfo = new USInfo();
        // The object is passed on even on failure, so its fields may still hold their defaults.
        int respcode = UserStatusClient.__unpackGetUserStatus(__node, _usinfoInfo);
        process(respcode, _usinfoInfo);
    }

    /**
     * @param __resp_code
     *            异步调用结果
     * @param  usinfoInfo 结果
     */
    protected abstract void process(int __resp_code, USInfo usinfoInfo);
}
