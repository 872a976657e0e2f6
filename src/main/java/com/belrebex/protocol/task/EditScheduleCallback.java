/*
 * Passes the int result that TaskClient.__unpackEditSchedule reads from the response on to the
 * subclass's abstract process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class EditScheduleCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode _res_)
	{
		int _result_ = TaskClient.__unpackEditSchedule(_res_);
		process(_result_);
	}
	
	protected abstract void process(int _result_);
}
