/*
 * Delivers the users of a department. __process unpacks User entries into a new list through
 * ContactsClient and passes them with the result code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 * 服务端接口回调类
 * 获取部门的用户
 */
public abstract class GetDepartUsersCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        ArrayList<User> users = new ArrayList<User>();
        int __result = ContactsClient.__unpackGetDepartUsers(node, users);
        process(__result, users);
    }

    protected abstract void process(int __result, ArrayList<User> users);
}
