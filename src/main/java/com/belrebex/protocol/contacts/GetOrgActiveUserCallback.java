/*
 * Delivers the uids of active users in an org. __process unpacks the uid list and a nextTime value
 * through ContactsClient and forwards them with the result code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

/**
 * 服务端接口回调类
 * 获取组织活跃用户的uid
 */
public abstract class GetOrgActiveUserCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ArrayList<String> uids = new ArrayList<String>();
        // nextTime is filled by unpacking and passed to process as a plain long.
        LongHolder nextTime = new LongHolder();
        int __result = ContactsClient.__unpackGetOrgActiveUser(node, uids, nextTime);
        process(__result, uids, nextTime.getValue());
    }

    protected abstract void process(int __result, ArrayList<String> uids, long nextTime);
}
