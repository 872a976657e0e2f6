/*
 * Turns a getChatList reply into a typed callback. __process hands a new empty ChatRecord list and
 * a LongHolder to OfflineMsgClient.__unpackGetChatList, then forwards the code, the list and the
 * holder's long to process, whatever the code is.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.msgstruct.ChatRecord;

import java.util.ArrayList;

public abstract class GetChatListCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		ArrayList<ChatRecord> __param_chatRecordVec = new ArrayList<ChatRecord>();
		LongHolder __param_dateTime = new LongHolder();
		int __r__ = OfflineMsgClient.__unpackGetChatList(__rsp__, __param_chatRecordVec, __param_dateTime);
		process(__r__, __param_chatRecordVec, __param_dateTime.getValue());
	}

	protected abstract void process(int res, ArrayList<ChatRecord> chatRecordVec, long dateTime);

}
