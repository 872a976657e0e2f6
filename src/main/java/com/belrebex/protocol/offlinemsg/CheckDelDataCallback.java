/*
 * Turns a checkDelData reply into a typed callback. __process creates an empty LongHolder and
 * list, hands them to OfflineMsgClient.__unpackCheckDelData, and then forwards the code, the
 * holder's long and the list to process, whatever the code is.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.msgstruct.DelMessage;

import java.util.ArrayList;

public abstract class CheckDelDataCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		LongHolder __param_dateTime = new LongHolder();
		ArrayList<DelMessage> __param_delMsgVec = new ArrayList<DelMessage>();
		int __r__ = OfflineMsgClient.__unpackCheckDelData(__rsp__, __param_dateTime, __param_delMsgVec);
		process(__r__, __param_dateTime.getValue(), __param_delMsgVec);
	}

	protected abstract void process(int res, long dateTime, ArrayList<DelMessage> delMsgVec);

}
