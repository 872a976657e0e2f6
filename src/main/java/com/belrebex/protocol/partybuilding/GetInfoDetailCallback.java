/*
 * Bridges a GetInfoDetail response to subclass code. __process creates a PBInfoDetail and a
 * StringHolder and passes both with the node to PartyBuildingClient.__unpackGetInfoDetail. It then
 * calls process with the returned int, that object and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBInfoDetail;

/**
 * 获取信息详情
 */
public abstract class GetInfoDetailCallback implements ResponseProcessor {

	public GetInfoDetailCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		// process receives this same PBInfoDetail instance, not a copy.
		PBInfoDetail infodetail = new PBInfoDetail();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetInfoDetail(responsenode,infodetail, stringholder);
		process(ret,infodetail, stringholder.getValue());
	}

	protected abstract void process(int ret,PBInfoDetail infodetail, String reason);
}
