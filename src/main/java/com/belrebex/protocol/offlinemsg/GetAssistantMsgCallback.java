/*
 * Turns a getAssistantMsg reply into a typed callback: __process hands a new empty
 * OfflineMsgRecord list to OfflineMsgClient.__unpackGetAssistantMsg, then gives the code and that
 * same list to process, whatever the code is.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;

public abstract class GetAssistantMsgCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		ArrayList<OfflineMsgRecord> __param_assistantMsgVec = new ArrayList<OfflineMsgRecord>();
		int __r__ = OfflineMsgClient.__unpackGetAssistantMsg(__rsp__, __param_assistantMsgVec);
		process(__r__, __param_assistantMsgVec);
	}

	protected abstract void process(int res, ArrayList<OfflineMsgRecord> assistantMsgVec);

}
