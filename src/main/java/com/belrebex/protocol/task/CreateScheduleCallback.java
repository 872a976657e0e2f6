/*
 * Decodes a create-schedule response with TaskClient, giving it a fresh LongHolder; process then
 * receives the result code and the long left in that holder.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateScheduleCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode _res_)
	{
		LongHolder _eid_ = new LongHolder();
		int _result_ = TaskClient.__unpackCreateSchedule(_res_, _eid_);
		process(_result_, _eid_.getValue());
	}
	
	protected abstract void process(int _result_, long _eid_);
}
