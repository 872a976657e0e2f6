/*
 * Bridges a GetAdmin response to subclass code. __process creates a PBAdmin and a StringHolder and
 * passes both with the node to PartyBuildingClient.__unpackGetAdmin. It then forwards the returned
 * int, the object and the string to process.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBAdmin;

public abstract class GetAdminCallback implements ResponseProcessor {

	public GetAdminCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		PBAdmin amdininfo = new PBAdmin();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetAdmin(responsenode,amdininfo, stringholder);
		process(ret,amdininfo, stringholder.getValue());
	}

	/**
	 * A new PBAdmin is made for each response.
	 */
	protected abstract void process(int ret,PBAdmin amdininfo, String reason);
}
