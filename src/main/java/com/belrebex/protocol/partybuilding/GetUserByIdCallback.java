/*
 * Bridges a GetUserById response to subclass code. __process creates a PBUser and a StringHolder
 * and passes both with the node to PartyBuildingClient.__unpackGetUserById. It then calls process
 * with the returned int, that user and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBUser;

/**
 * 通过id获取用户信息
 */
public abstract class GetUserByIdCallback implements ResponseProcessor {

	public GetUserByIdCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// process receives this same PBUser instance after unpacking.
		PBUser user = new PBUser();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetUserById(responsenode,user,  stringholder);
		process(ret,user, stringholder.getValue());
	}

	protected abstract void process(int ret,PBUser user, String reason);
}
