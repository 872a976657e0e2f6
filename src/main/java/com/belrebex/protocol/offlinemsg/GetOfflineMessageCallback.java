/*
 * Turns a getOfflineMessage reply into a typed callback. __process hands a new empty
 * OfflineMsgRecord list and a BooleanHolder to OfflineMsgClient.__unpackGetOfflineMessage, then
 * forwards the code, the list and the holder's boolean to process, whatever the code is.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;

public abstract class GetOfflineMessageCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		ArrayList<OfflineMsgRecord> __param_offlineMsgVec = new ArrayList<OfflineMsgRecord>();
		BooleanHolder __param_isLastMsg = new BooleanHolder();
		int __r__ = OfflineMsgClient.__unpackGetOfflineMessage(__rsp__, __param_offlineMsgVec, __param_isLastMsg);
		process(__r__, __param_offlineMsgVec, __param_isLastMsg.getValue());
	}

	protected abstract void process(int res, ArrayList<OfflineMsgRecord> offlineMsgVec, boolean isLastMsg);

}
