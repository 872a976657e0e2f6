/*
 * Decodes a response through ActivitySrvClient.__unpackGetActivity and passes its error code, a
 * held boolean and a list of ActivityBriefInfo to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

/**
 * 活动消息
 */
public abstract class GetActivityCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		BooleanHolder finished = new BooleanHolder();
		ArrayList<ActivityBriefInfo> activitys = new ArrayList<ActivityBriefInfo>();
		// finished.getValue() is evaluated after the unpack call returns. The list is the same
		// non-null object the unpack call received.
		process(ActivitySrvClient.__unpackGetActivity(ri, finished, activitys), finished.getValue(), activitys);
	}

	/**
	* 获取活动
	*/
	protected abstract void process(int errorCode, boolean finished, ArrayList<ActivityBriefInfo> activitys);

}
