/*
 * Turns a getSingleMsgStatus reply into a typed callback: __process hands two new BooleanHolders
 * to OfflineMsgClient.__unpackGetSingleMsgStatus, then passes the code and both holders' booleans,
 * in the same order, to process.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class GetSingleMsgStatusCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		BooleanHolder __param_allow = new BooleanHolder();
		BooleanHolder __param_hasOpen = new BooleanHolder();
		int __r__ = OfflineMsgClient.__unpackGetSingleMsgStatus(__rsp__, __param_allow, __param_hasOpen);
		process(__r__, __param_allow.getValue(), __param_hasOpen.getValue());
	}

	protected abstract void process(int res, boolean allow, boolean hasOpen);

}
