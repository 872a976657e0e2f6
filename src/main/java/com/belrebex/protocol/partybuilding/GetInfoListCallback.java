/*
 * Bridges a GetInfoList response to subclass code. __process makes a LongHolder, an empty
 * PBInfoDesc list and a StringHolder and passes them with the node to
 * PartyBuildingClient.__unpackGetInfoList. It then calls process with the returned int, the long,
 * the list and the string.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBInfoDesc;

import java.util.ArrayList;

public abstract class GetInfoListCallback implements ResponseProcessor {

	public GetInfoListCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		LongHolder longholder = new LongHolder();
		ArrayList<PBInfoDesc> tmp = new ArrayList<PBInfoDesc>();
		StringHolder stringholder = new StringHolder();
		// The total comes before the list here, unlike the department list callback, because it
		// follows the argument order of this unpack call.
		int ret = PartyBuildingClient.__unpackGetInfoList(responsenode,longholder, tmp, stringholder);
		process(ret,longholder.getValue(), tmp, stringholder.getValue());
	}

	protected abstract void process(int ret,long total, ArrayList<PBInfoDesc> tmp, String reason);
}
