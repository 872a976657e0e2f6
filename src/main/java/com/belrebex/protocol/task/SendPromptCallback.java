/*
 * Decodes a send-prompt response through TaskSrvClient.__unpackSendPrompt, not TaskClient, and
 * hands the returned code to the subclass's process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SendPromptCallback implements ResponseProcessor
{
	
	@Override
	public  void __process(final ResponseNode packet)
	{
		int __return_code=TaskSrvClient.__unpackSendPrompt(packet);
		process(__return_code);
	}
	
	protected abstract void process(int code);
}
