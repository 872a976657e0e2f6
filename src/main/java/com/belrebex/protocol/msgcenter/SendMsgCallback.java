/*
 * Adapts an asynchronous sendMsg reply: SingleChatClient.__unpackSendMsg fills the message id,
 * sequence and sync-flag holders, and their values go to the subclass's process along with the
 * result code.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;

abstract public class SendMsgCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode rspnode)
	{
		LongHolder msgIdH = new LongHolder();
		LongHolder sequenceH = new LongHolder();
		// Starts as false because the unpack returns before it resets this holder when the
		// transport retcode is nonzero, so process still gets a defined flag.
		BooleanHolder isSyncMsgH = new BooleanHolder(false);
		int retcode = SingleChatClient.__unpackSendMsg(rspnode, msgIdH, sequenceH, isSyncMsgH);
		process(retcode, msgIdH.getValue(), sequenceH.getValue(), isSyncMsgH.getValue());
	}

	protected abstract void process(int retcode, long msgId, long sequence, boolean isSyncMsg);
}
