/*
 * Decodes a delSingleChat reply with OfflineMsgClient.__unpackDelSingleChat and hands only the
 * resulting code to the subclass's process.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelSingleChatCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		int __r__ = OfflineMsgClient.__unpackDelSingleChat(__rsp__);
		process(__r__);
	}

	protected abstract void process(int res);

}
