/*
 * Bridges a GetRolePermit response to subclass code. __process creates a PBRolePermit and a
 * StringHolder and passes both with the node to PartyBuildingClient.__unpackGetRolePermit. It then
 * calls process with the returned int, that object and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBRolePermit;

public abstract class GetRolePermitCallback implements ResponseProcessor {

	public GetRolePermitCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// process receives this same PBRolePermit instance, not a copy.
		PBRolePermit adminroleinfo = new PBRolePermit();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetRolePermit(responsenode,adminroleinfo, stringholder);
		process(ret,adminroleinfo, stringholder.getValue());
	}

	protected abstract void process(int ret,PBRolePermit adminroleinfo, String reason);
}
