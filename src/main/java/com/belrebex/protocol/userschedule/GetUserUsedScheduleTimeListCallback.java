/*
 * Adapts an asynchronous getUserUsedScheduleTimeList response: __process decodes it through
 * UserScheduleClient into a new list and an IntHolder, then passes the return code, the list and
 * the total (0 when absent) to the subclass's process.
 */
package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetUserUsedScheduleTimeListCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _rspNode )
	{
		ArrayList<UserScheduleInfo> userInfos = new ArrayList<UserScheduleInfo>();
		IntHolder total = new IntHolder(0);
		int _ret = UserScheduleClient.__unpackGetUserUsedScheduleTimeList( _rspNode , userInfos , total );
		this.process( _ret , userInfos , total.getValue() );
	}

	protected abstract void process( int _ret_ , ArrayList<UserScheduleInfo> userInfos, int total );

}
