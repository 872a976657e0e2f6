/*
 * Turns a getBusinessMsgs reply into a typed callback. __process hands a new empty
 * OfflineMsgRecord list and a BooleanHolder to OfflineMsgClient.__unpackGetBusinessMsgs, then
 * forwards the code, the list and the holder's boolean to process, whatever the code is.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;

public abstract class GetBusinessMsgsCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		ArrayList<OfflineMsgRecord> __param_businessMsgVec = new ArrayList<OfflineMsgRecord>();
		BooleanHolder __param_isEndTag = new BooleanHolder();
		int __r__ = OfflineMsgClient.__unpackGetBusinessMsgs(__rsp__, __param_businessMsgVec, __param_isEndTag);
		process(__r__, __param_businessMsgVec, __param_isEndTag.getValue());
	}

	protected abstract void process(int res, ArrayList<OfflineMsgRecord> businessMsgVec, boolean isEndTag);

}
