/*
 * Bridges a GetDeptById response to subclass code. __process creates a PBDept and a StringHolder
 * and passes both with the node to PartyBuildingClient.__unpackGetDeptById. It then calls process
 * with the returned int, that department and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBDept;

/**
 * 通过id获取部门信息
 */
public abstract class GetDeptByIdCallback implements ResponseProcessor {

	public GetDeptByIdCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// process receives this same PBDept instance, not a copy.
		PBDept dept = new PBDept();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetDeptById(responsenode,dept,  stringholder);
		process(ret,dept, stringholder.getValue());
	}

	protected abstract void process(int ret,PBDept dept, String reason);
}
