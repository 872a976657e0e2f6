/*
 * Converts a save-user response into a typed callback. __process prepares an empty EntAdminResult
 * and two empty lists, one of strings and one of ClientUser, and passes all three with the node to
 * EntSrvClient.__unpackSaveUser. It then hands the returned code and the same three objects to the
 * subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 * 创建或修改用户
 */
public abstract class SaveUserCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode node)
    {
        EntAdminResult _result = new EntAdminResult();
		ArrayList<String> superior_uids = new ArrayList<String>();
		ArrayList<ClientUser> users = new ArrayList<ClientUser>();
        int ret = EntSrvClient.__unpackSaveUser(node, _result, superior_uids, users);
        process(ret, _result, superior_uids, users);
    }

    protected abstract void process(int ret, EntAdminResult _result, ArrayList<String> superior_uids, ArrayList<ClientUser> users);
}
