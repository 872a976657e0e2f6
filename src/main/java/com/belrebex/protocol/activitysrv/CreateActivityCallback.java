/*
 * Decodes a response through ActivitySrvClient.__unpackCreateActivity and passes its error code
 * and the held long activityId to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

/**
 * 活动消息
 */
public abstract class CreateActivityCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		LongHolder activityId = new LongHolder();
		// Java evaluates arguments left to right, so activityId.getValue() is read only after
		// __unpackCreateActivity returns.
		process(ActivitySrvClient.__unpackCreateActivity(ri, activityId), activityId.getValue());
	}

	/**
	* 创建活动
	*/
	protected abstract void process(int errorCode, long activityId);

}
