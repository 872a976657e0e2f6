/*
 * Decodes a create-task response with TaskSrvClient, giving it a fresh LongHolder; process then
 * receives the result code and the long left in that holder.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateTaskCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode _res_)
	{
		LongHolder _tid_ = new LongHolder();
		int _result_ = TaskSrvClient.__unpackCreateTask(_res_, _tid_);
		process(_result_, _tid_.getValue());
	}
	
	protected abstract void process(int _result_, long _tid_);
}
