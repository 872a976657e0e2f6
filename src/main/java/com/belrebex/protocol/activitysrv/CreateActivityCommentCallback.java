/*
 * Decodes a response through ActivitySrvClient.__unpackCreateActivityComment and passes its error
 * code and the held long dayTime to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

/**
 * 活动消息
 */
public abstract class CreateActivityCommentCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		LongHolder dayTime = new LongHolder();
		// Arguments are evaluated left to right, so dayTime.getValue() is read only after the
		// unpack call has returned.
		process(ActivitySrvClient.__unpackCreateActivityComment(ri, dayTime), dayTime.getValue());
	}

	/**
	* 生成评论
	*/
	protected abstract void process(int errorCode, long dayTime);

}
