/*
 * Bridges a GetRoleList response to subclass code. __process builds an empty PBRolePermit list and
 * a StringHolder and passes both with the node to PartyBuildingClient.__unpackGetRoleList. It then
 * calls process with the returned int, the list and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBRolePermit;

import java.util.ArrayList;

/**
 * 获取角色列表
 */
public abstract class GetRoleListCallback implements ResponseProcessor {

	public GetRoleListCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// A fresh list for each response, so no roles carry over from an earlier call.
		ArrayList<PBRolePermit> tmp = new ArrayList<PBRolePermit>();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetRoleList(responsenode,tmp, stringholder);
		process(ret,tmp, stringholder.getValue());
	}

	protected abstract void process(int ret,ArrayList<PBRolePermit> tmp, String reason);
}
