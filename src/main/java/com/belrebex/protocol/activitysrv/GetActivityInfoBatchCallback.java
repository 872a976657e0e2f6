/*
 * Decodes a response through ActivitySrvClient.__unpackGetActivityInfoBatch and passes its error
 * code and a map of ActivityBriefInfo keyed by Long to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

/**
 * 活动消息
 */
public abstract class GetActivityInfoBatchCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		// A TreeMap keeps entries sorted by their Long key, so process sees them in ascending key
		// order.
		TreeMap<Long, ActivityBriefInfo> activityMap = new TreeMap<Long, ActivityBriefInfo>();
		process(ActivitySrvClient.__unpackGetActivityInfoBatch(ri, activityMap), activityMap);
	}

	/**
	* 批量获取活动信息
	*/
	protected abstract void process(int errorCode, TreeMap<Long, ActivityBriefInfo> activityMap);

}
