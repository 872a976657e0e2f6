/*
 * Bridges a GetUserAllByName response to subclass code. __process builds an empty PBUser list and
 * a StringHolder and passes both with the node to PartyBuildingClient.__unpackGetUserAllByName. It
 * then calls process with the returned int, the list and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBUser;

import java.util.ArrayList;

public abstract class GetUserAllByNameCallback implements ResponseProcessor {

	public GetUserAllByNameCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// The list starts empty and is the same object later handed to process.
		ArrayList<PBUser> tmp = new ArrayList<PBUser>();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetUserAllByName(responsenode,tmp, stringholder);
		process(ret,tmp, stringholder.getValue());
	}

	protected abstract void process(int ret,ArrayList<PBUser> tmp, String reason);
}
