/*
 * Hands over a batch of department and user data. __process creates two empty lists, lets
 * ContactsClient.__unpackGetDepartData fill them with DepartmentVo and User entries, and forwards
 * both with the result code.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 * 服务端接口回调类
 * 获取部门、用户数据
 */
public abstract class GetDepartDataCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ArrayList<DepartmentVo> departments = new ArrayList<DepartmentVo>();
        ArrayList<User> users = new ArrayList<User>();
        int __result = ContactsClient.__unpackGetDepartData(node, departments, users);
        // Both lists are passed even if unpacking failed, so check __result first.
        process(__result, departments, users);
    }

    protected abstract void process(int __result, ArrayList<DepartmentVo> departments, ArrayList<User> users);
}
