/*
 * Bridges a GetAdminByUid response to subclass code. __process creates a PBAdminRole and a
 * StringHolder and passes both with the node to PartyBuildingClient.__unpackGetAdminByUid. It then
 * calls process with the returned int, that object and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBAdminRole;

/**
 * 根据用户id获取权限
 */
public abstract class GetAdminByUidCallback implements ResponseProcessor {

	public GetAdminByUidCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// Built with the no-argument constructor; process receives this same instance after the
		// unpack call.
		PBAdminRole amdinroleinfo = new PBAdminRole();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetAdminByUid(responsenode,amdinroleinfo, stringholder);
		process(ret,amdinroleinfo, stringholder.getValue());
	}

	protected abstract void process(int ret,PBAdminRole amdinroleinfo, String reason);
}
