/*
 * Bridges a GetDeptAllList response to subclass code. __process builds an empty PBDept list and a
 * StringHolder and passes both with the node to PartyBuildingClient.__unpackGetDeptAllList. It
 * then calls process with the returned int, the list and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBDept;

import java.util.ArrayList;

/**
 * 获取全量部门列表
 */
public abstract class GetDeptAllListCallback implements ResponseProcessor {

	public GetDeptAllListCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// A fresh list for each response, so no departments carry over from an earlier call.
		ArrayList<PBDept> tmp = new ArrayList<PBDept>();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetDeptAllList(responsenode,tmp, stringholder);
		process(ret,tmp, stringholder.getValue());
	}

	protected abstract void process(int ret,ArrayList<PBDept> tmp, String reason);
}
