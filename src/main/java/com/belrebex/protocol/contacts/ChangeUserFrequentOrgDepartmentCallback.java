/*
 * Hands the reply to a request that changes a user's frequent department to a subclass in typed
 * form. __process has ContactsClient unpack the result code, an eid and an isAdd flag from the
 * node, then passes all three to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;

/**
 * 服务端接口回调类
 * 改变用户经常访问的部门
 */
public abstract class ChangeUserFrequentOrgDepartmentCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        LongHolder eid = new LongHolder();
        BooleanHolder isAdd = new BooleanHolder();
        // The two holders serve as out-parameters, and their values are read only after unpacking
        // returns.
        int __result = ContactsClient.__unpackChangeUserFrequentOrgDepartment(node, eid, isAdd);
        process(__result, eid.getValue(), isAdd.getValue());
    }

    protected abstract void process(int __result, long eid, boolean isAdd);
}
