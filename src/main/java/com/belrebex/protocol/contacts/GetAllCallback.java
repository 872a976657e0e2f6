/*
 * Delivers the whole org structure to the subclass. __process fills a new OrgVo through
 * ContactsClient.__unpackGetAll and passes it with the result code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 服务端接口回调类
 * 获取整个组织架构
 */
public abstract class GetAllCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        OrgVo org = new OrgVo();
        int __result = ContactsClient.__unpackGetAll(node, org);
        process(__result, org);
    }

    protected abstract void process(int __result, OrgVo org);
}
