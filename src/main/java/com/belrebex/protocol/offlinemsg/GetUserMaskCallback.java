/*
 * Turns a getUserMask reply into a typed callback: __process hands two new BooleanHolders to
 * OfflineMsgClient.__unpackGetUserMask, then passes the code and both holders' booleans, in the
 * same order, to process.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class GetUserMaskCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		BooleanHolder __param_getSingle = new BooleanHolder();
		BooleanHolder __param_getBusiness = new BooleanHolder();
		int __r__ = OfflineMsgClient.__unpackGetUserMask(__rsp__, __param_getSingle, __param_getBusiness);
		process(__r__, __param_getSingle.getValue(), __param_getBusiness.getValue());
	}

	protected abstract void process(int res, boolean getSingle, boolean getBusiness);

}
