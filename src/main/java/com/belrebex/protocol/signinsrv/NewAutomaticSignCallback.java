/*
 * Adapts a new automatic sign-in response for subclasses: __process fills fresh holders and an
 * AutoSignRes through SignInSrvClient.__unpackNewAutomaticSign, then hands the result code and the
 * unpacked values to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.AutoSignRes;

public abstract class NewAutomaticSignCallback implements ResponseProcessor
{
	protected abstract void process(int result, int resCount, long signTime, 
		com.belrebex.protocol.signinstruct.AutoSignRes autoSignRes);

	@Override
	public void __process(ResponseNode data)
	{
		IntHolder resCount			= new IntHolder();
		LongHolder signTime			= new LongHolder();
		com.belrebex.protocol.signinstruct.AutoSignRes autoSignRes	= new com.belrebex.protocol.signinstruct.AutoSignRes();

		int result = SignInSrvClient.__unpackNewAutomaticSign(data, resCount, signTime, autoSignRes);

		// The values are forwarded whatever result says, so implementations of process should
		// check result before using them.
		process(result, resCount.getValue(), signTime.getValue(), autoSignRes);
		return;
	}

}
