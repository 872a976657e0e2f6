/*
 * Bridges a GetOrgInfo response to subclass code. __process creates a CacheOrg and a StringHolder
 * and passes both with the node to PartyBuildingClient.__unpackGetOrgInfo. It then calls process
 * with the returned int, that object and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.CacheOrg;

public abstract class GetOrgInfoCallback implements ResponseProcessor {

	public GetOrgInfoCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// process receives this same CacheOrg instance, not a copy.
		CacheOrg org = new CacheOrg();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetOrgInfo(responsenode,org, stringholder);
		process(ret,org, stringholder.getValue());
	}

	protected abstract void process(int ret,CacheOrg org, String reason);
}
