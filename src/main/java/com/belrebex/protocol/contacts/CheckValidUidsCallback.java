/*
 * Passes the outcome of a batch uid check to the subclass. __process unpacks the returned uid
 * strings into a new list through ContactsClient and forwards them with the result code.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 * 服务端接口回调类
 * 批量校验uid是否有效
 */
public abstract class CheckValidUidsCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ArrayList<String> uids = new ArrayList<String>();
        int __result = ContactsClient.__unpackCheckValidUids(node, uids);
        process(__result, uids);
    }

    protected abstract void process(int __result, ArrayList<String> uids);
}
