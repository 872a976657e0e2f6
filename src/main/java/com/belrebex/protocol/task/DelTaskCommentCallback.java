/*
 * Passes the int result that TaskSrvClient.__unpackDelTaskComment reads from the response on to
 * the subclass's abstract process method.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelTaskCommentCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode _res_)
	{
		int _result_ = TaskSrvClient.__unpackDelTaskComment(_res_);
		process(_result_);
	}
	
	protected abstract void process(int _result_);
}
