/*
 * Turns a getOfflineMsgCount reply into a typed callback: __process hands a new IntHolder to
 * OfflineMsgClient.__unpackGetOfflineMsgCount and passes the code and the holder's int to process.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetOfflineMsgCountCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		IntHolder __param_count = new IntHolder();
		int __r__ = OfflineMsgClient.__unpackGetOfflineMsgCount(__rsp__, __param_count);
		process(__r__, __param_count.getValue());
	}

	protected abstract void process(int res, int count);

}
