/*
 * Adapts an asynchronous ackReadMsg reply: __process decodes it with
 * SingleChatClient.__unpackAckReadMsg and hands the resulting code to the subclass's process.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

abstract public class AckReadMsgCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode rspnode)
	{
		int retcode = SingleChatClient.__unpackAckReadMsg(rspnode);
		process(retcode);
	}

	protected abstract void process(int retcode);
}
