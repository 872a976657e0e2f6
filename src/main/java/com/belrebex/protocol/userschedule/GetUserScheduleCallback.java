/*
 * Adapts an asynchronous getUserSchedule response: __process decodes it through UserScheduleClient
 * into a BooleanHolder, then passes the return code and the held flag to the subclass's process.
 */
package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

public abstract class GetUserScheduleCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _rspNode )
	{
		BooleanHolder flag = new BooleanHolder();
		int _ret= UserScheduleClient.__unpackGetUserSchedule( _rspNode , flag);
		this.process( _ret , flag.getValue());
	}

	protected abstract void process( int _ret_, boolean flag);

}
