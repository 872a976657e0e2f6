/*
 * Bridges a GetPBMainDept response to subclass code. __process creates a CacheMainDept and a
 * StringHolder and passes both with the node to PartyBuildingClient.__unpackGetPBMainDept. It then
 * calls process with the returned int, that object and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.CacheMainDept;

public abstract class GetPBMainDeptCallback implements ResponseProcessor {

	public GetPBMainDeptCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// process receives this same CacheMainDept instance after unpacking.
		CacheMainDept maindept = new CacheMainDept();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetPBMainDept(responsenode,maindept, stringholder);
		process(ret,maindept, stringholder.getValue());
	}

	protected abstract void process(int ret,CacheMainDept maindept, String reason);
}
