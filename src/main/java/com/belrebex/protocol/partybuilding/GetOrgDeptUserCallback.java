/*
 * Bridges a GetOrgDeptUser response to subclass code. __process builds an empty CacheDept list, an
 * empty CacheUser list and a StringHolder and passes them with the node to
 * PartyBuildingClient.__unpackGetOrgDeptUser. It then calls process with the returned int, both
 * lists and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.CacheDept;
import com.belrebex.protocol.partybuildingstruct.CacheUser;

import java.util.ArrayList;

public abstract class GetOrgDeptUserCallback implements ResponseProcessor {

	public GetOrgDeptUserCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		ArrayList<CacheDept> tmp = new ArrayList<CacheDept>();
		ArrayList<CacheUser> tmp2 = new ArrayList<CacheUser>();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetOrgDeptUser(responsenode,tmp, tmp2, stringholder);
		// Departments come before users, matching the order of the unpack call's arguments and of
		// process's parameters.
		process(ret,tmp, tmp2, stringholder.getValue());
	}

	protected abstract void process(int ret,ArrayList<CacheDept> tmp, ArrayList<CacheUser> tmp2, String reason);
}
