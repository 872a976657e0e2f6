/*
 * Turns a DelLeader response node into a call to process. __process passes a new StringHolder with
 * the node to PartyBuildingClient.__unpackDelLeader. It then forwards the returned int and the
 * holder's string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class DelLeaderCallback implements ResponseProcessor {

	public DelLeaderCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackDelLeader(responsenode, stringholder);
		process(ret, stringholder.getValue());
	}

	protected abstract void process(int ret, String reason);
}
