/*
 * Delivers the frequent org and department list with its version number. __process unpacks them
 * into a fresh list and a LongHolder through ContactsClient, then calls process with the result
 * code.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

/**
 * 服务端接口回调类
 * 请求用户经常进入的组织、部门
 */
public abstract class CheckUserFrequentOrgDepartmentCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ArrayList<UserOrgDepartment> udos = new ArrayList<UserOrgDepartment>();
        LongHolder ver = new LongHolder();
        int __result = ContactsClient.__unpackCheckUserFrequentOrgDepartment(node, udos, ver);
        // The version is read out of the holder here, so process receives a plain long rather than
        // the holder.
        process(__result, udos, ver.getValue());
    }

    protected abstract void process(int __result, ArrayList<UserOrgDepartment> udos, long ver);
}
