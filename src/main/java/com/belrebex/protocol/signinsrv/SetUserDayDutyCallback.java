/*
 * Adapts a set-user-day-duty response: __process lets SignInSrvClient.__unpackSetUserDayDuty fill
 * an IntHolder, then forwards the result code and the holder's sign-in count to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetUserDayDutyCallback implements ResponseProcessor
{
	protected abstract void process(int result, int signInTimes);

	@Override
	public void __process(ResponseNode data)
	{
		IntHolder signInTimes	= new IntHolder();

		int result = SignInSrvClient.__unpackSetUserDayDuty(data, signInTimes);

		process(result, signInTimes.getValue());
		return;
	}

}
