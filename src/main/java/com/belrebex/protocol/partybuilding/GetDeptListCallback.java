/*
 * Bridges a GetDeptList response to subclass code. __process builds an empty PBDept list, a
 * LongHolder and a StringHolder and passes all three with the node to
 * PartyBuildingClient.__unpackGetDeptList. It then forwards the returned int, the list, the long
 * and the string to process.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.PBDept;

import java.util.ArrayList;

public abstract class GetDeptListCallback implements ResponseProcessor {

	public GetDeptListCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		ArrayList<PBDept> tmp = new ArrayList<PBDept>();
		LongHolder longholder = new LongHolder();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackGetDeptList(responsenode,tmp, longholder, stringholder);
		// Here the list comes before the total, in the same order the unpack call takes them.
		process(ret,tmp, longholder.getValue(), stringholder.getValue());
	}

	protected abstract void process(int ret,ArrayList<PBDept> tmp, long total, String reason);
}
