/*
 * Decodes a response through ActivitySrvClient.__unpackGetActivityInfo and passes its error code
 * and an ActivityDetail to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 活动消息
 */
public abstract class GetActivityInfoCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		// A fresh ActivityDetail per response. process receives this same object after the unpack
		// call.
		ActivityDetail detail = new ActivityDetail();
		process(ActivitySrvClient.__unpackGetActivityInfo(ri, detail), detail);
	}

	/**
	* 获取活动详情
	*/
	protected abstract void process(int errorCode, ActivityDetail detail);

}
