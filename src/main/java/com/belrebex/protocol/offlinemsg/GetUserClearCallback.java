/*
 * Turns a getUserClear reply into a typed callback. __process hands two new LongHolders and an
 * empty list of Long to OfflineMsgClient.__unpackGetUserClear, then forwards the code, both
 * holders' longs and the list to process, whatever the code is.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

public abstract class GetUserClearCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode __rsp__)
	{
		LongHolder __param_singleTime = new LongHolder();
		LongHolder __param_multiTime = new LongHolder();
		ArrayList<Long> __param_orgIds = new ArrayList<Long>();
		int __r__ = OfflineMsgClient.__unpackGetUserClear(__rsp__, __param_singleTime, __param_multiTime,
				__param_orgIds);
		process(__r__, __param_singleTime.getValue(), __param_multiTime.getValue(), __param_orgIds);
	}

	protected abstract void process(int res, long singleTime, long multiTime, ArrayList<Long> orgIds);
}
