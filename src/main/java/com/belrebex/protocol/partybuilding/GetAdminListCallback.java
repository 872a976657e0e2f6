/*
 * Bridges a GetAdminList response to subclass code. __process builds an empty PBAdmin list and a
 * StringHolder and passes both with the node to PartyBuildingClient.__unpackGetAdminList. It then
 * calls process with the returned int, the list and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBAdmin;

import java.util.ArrayList;

/**
 * 获取管理员列表
 */
public abstract class GetAdminListCallback implements ResponseProcessor {

	public GetAdminListCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		ArrayList<PBAdmin> tmp = new ArrayList<PBAdmin>();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetAdminList(responsenode,tmp, stringholder);
		// The int result is passed on before the holder's value, matching the order of process's
		// parameters.
		process(ret,tmp, stringholder.getValue());
	}

	protected abstract void process(int ret,ArrayList<PBAdmin> tmp, String reason);
}
