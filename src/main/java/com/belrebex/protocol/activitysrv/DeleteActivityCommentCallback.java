/*
 * Decodes a response into an error code with ActivitySrvClient.__unpackDeleteActivityComment and
 * passes that code on to the subclass's process method.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 活动消息
 */
public abstract class DeleteActivityCommentCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		process(ActivitySrvClient.__unpackDeleteActivityComment(ri));
	}

	/**
	* 删除评论
	*/
	protected abstract void process(int errorCode);

}
