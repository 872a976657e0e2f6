/*
 * Bridges a GetLeaderList response to subclass code. __process builds an empty PBDeptLeader list
 * and a StringHolder and passes both with the node to PartyBuildingClient.__unpackGetLeaderList.
 * It then calls process with the returned int, the list and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBDeptLeader;

import java.util.ArrayList;

/**
 * 获取领导列表
 */
public abstract class GetLeaderListCallback implements ResponseProcessor {

	public GetLeaderListCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// A new list is made for each response, so results from separate calls stay apart.
		ArrayList<PBDeptLeader> tmp = new ArrayList<PBDeptLeader>();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetLeaderList(responsenode,tmp, stringholder);
		process(ret,tmp, stringholder.getValue());
	}

	protected abstract void process(int ret,ArrayList<PBDeptLeader> tmp, String reason);
}
