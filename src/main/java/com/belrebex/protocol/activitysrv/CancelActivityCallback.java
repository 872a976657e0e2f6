/*
 * Decodes a response into an error code with ActivitySrvClient.__unpackCancelActivity and hands
 * that code to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 活动消息
 */
public abstract class CancelActivityCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		process(ActivitySrvClient.__unpackCancelActivity(ri));
	}

	/**
	* 取消该活动
	*/
	protected abstract void process(int errorCode);

}
