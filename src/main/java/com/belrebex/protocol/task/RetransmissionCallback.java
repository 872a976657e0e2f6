/*
 * Decodes a retransmission response with TaskClient.__unpackRetransmission, which returns a code
 * and fills an IntHolder; process then receives the code and the held id.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class RetransmissionCallback implements ResponseProcessor
{
	
	@Override
	public  void __process(final ResponseNode packet)
	{
		IntHolder id=new IntHolder();
		int __return_code=TaskClient.__unpackRetransmission(packet, id);
		process(__return_code, id.getValue());
	}
	
	protected abstract void process(int code, int id);
}
