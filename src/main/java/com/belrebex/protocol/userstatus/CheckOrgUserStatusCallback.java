/*
 * Adapter for a batch status response: it decodes the response into a list of USInfo plus a
 * message time, then passes the result code and both values to the subclass's process.
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * 批量检查用户的状态
 */
public abstract class CheckOrgUserStatusCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        ArrayList<USInfo> users = new ArrayList<USInfo>();
        LongHolder messageTimeHolder = new LongHolder();
        // Runs even when the call failed. In that case the list may be empty or partly filled and
        // the time keeps the holder's initial value.
        int respcode = UserStatusClient.__unpackCheckOrgUserStatus(__node, users, messageTimeHolder);
        process(respcode, users, messageTimeHolder.getValue());
    }

    /**
     * @param __resp_code
     *            异步调用结果
     * @param  users 结果
     * @param  messageTime 消息时间
     */
    protected abstract void process(int __resp_code, ArrayList<USInfo> users, long messageTime);
}
