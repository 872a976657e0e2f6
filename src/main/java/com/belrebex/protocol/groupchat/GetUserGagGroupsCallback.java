/*
 * Decodes a GetUserGagGroups response into a fresh list of Long group ids and passes it with the
 * result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserGagGroupsCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// The list is made for each response and filled in place by the unpack call.
		ArrayList<Long> groupids = new ArrayList<Long>();
		int ____result = GroupChatClient.__unpackGetUserGagGroups(__rn, groupids);
		process(____result, groupids);
	}
	protected abstract void process(int ____result, ArrayList<Long> groupids);
}
