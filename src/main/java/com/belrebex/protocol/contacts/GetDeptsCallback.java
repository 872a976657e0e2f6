/*
 * Returns several departments along with a version. __process fills a list of DepartmentVo and a
 * LongHolder through ContactsClient.__unpackGetDepts, then calls process with the result code.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

/**
 * 服务端接口回调类
 * 获取多个部门数据
 */
public abstract class GetDeptsCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ArrayList<DepartmentVo> departments = new ArrayList<DepartmentVo>();
        // The holder starts at 0, so process gets 0 unless unpacking stores another version.
        LongHolder ver = new LongHolder(0L);
        int __result = ContactsClient.__unpackGetDepts(node, departments, ver);
        process(__result, departments, ver.getValue());
    }

    protected abstract void process(int __result, ArrayList<DepartmentVo> departments, long ver);
}
