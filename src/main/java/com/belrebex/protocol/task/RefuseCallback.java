/*
 * Decodes a refuse response with TaskClient.__unpackRefuse and passes the returned code to
 * process, which subclasses implement.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class RefuseCallback implements ResponseProcessor
{
	
	@Override
	public  void __process(final ResponseNode packet)
	{
		int __return_code=TaskClient.__unpackRefuse(packet);
		process(__return_code);
	}
	
	protected abstract void process(int code);
}
