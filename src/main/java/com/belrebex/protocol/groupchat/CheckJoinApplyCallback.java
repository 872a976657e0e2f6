/*
 * Decodes a CheckJoinApply response into a time value and a list of JoinGroupApplyInfo, then
 * forwards them with the result code to process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;

import java.util.ArrayList;

public abstract class CheckJoinApplyCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// A LongHolder acts as an out-parameter, because the unpack method returns only the int
		// code. Its value is read after the unpack call returns.
		LongHolder currTime = new LongHolder();
		ArrayList<JoinGroupApplyInfo> applyList = new ArrayList<JoinGroupApplyInfo>();
		int ____result = GroupChatClient.__unpackCheckJoinApply(__rn, currTime, applyList);
		process(____result, currTime.getValue(), applyList);
	}
	protected abstract void process(int ____result, long currTime, ArrayList<JoinGroupApplyInfo> applyList);
}
