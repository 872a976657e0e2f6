/*
 * Bridges a GetLicencedInfo response to subclass code. __process creates a PBLicenced and a
 * StringHolder and passes both with the node to PartyBuildingClient.__unpackGetLicencedInfo. It
 * then calls process with the returned int, that object and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBLicenced;

/**
 * 获取授权信息
 */
public abstract class GetLicencedInfoCallback implements ResponseProcessor {

	public GetLicencedInfoCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// process receives this same PBLicenced instance after the unpack call.
		PBLicenced licenced = new PBLicenced();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetLicencedInfo(responsenode,licenced, stringholder);
		process(ret,licenced, stringholder.getValue());
	}

	protected abstract void process(int ret,PBLicenced licenced, String reason);
}
