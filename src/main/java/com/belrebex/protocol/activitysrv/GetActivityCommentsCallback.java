/*
 * Decodes a response through ActivitySrvClient.__unpackGetActivityComments and passes its error
 * code, a comment list and a held boolean to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

/**
 * 活动消息
 */
public abstract class GetActivityCommentsCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		ArrayList<ActivityComment> comments = new ArrayList<ActivityComment>();
		BooleanHolder finished = new BooleanHolder();
		// Left-to-right evaluation means finished.getValue() is read after the unpack call. The
		// list passed on is the same object it received.
		process(ActivitySrvClient.__unpackGetActivityComments(ri, comments, finished), comments, finished.getValue());
	}

	/**
	* 获取评论
	*/
	protected abstract void process(int errorCode, ArrayList<ActivityComment> comments, boolean finished);

}
