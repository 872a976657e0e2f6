/*
 * Returns an org's attribute id. __process unpacks it into an IntHolder through
 * ContactsClient.__unpackGetOrgAttrId and passes the int with the result code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

/**
 * 服务端接口回调类
 * 获取组织的属性id
 */
public abstract class GetOrgAttrIdCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        IntHolder attrId = new IntHolder();
        int __result = ContactsClient.__unpackGetOrgAttrId(node, attrId);
        // The result code and value are forwarded unchecked, so process handles failures.
        process(__result, attrId.getValue());
    }

    protected abstract void process(int __result, int attrId);
}
