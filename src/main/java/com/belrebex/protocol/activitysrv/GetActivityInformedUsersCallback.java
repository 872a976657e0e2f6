/*
 * Decodes a response through ActivitySrvClient.__unpackGetActivityInformedUsers and passes its
 * error code and a list of ActivityMember to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 * 活动消息
 */
public abstract class GetActivityInformedUsersCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		// A new empty list per response, passed by reference to the unpack call and then to
		// process, so process never gets null.
		ArrayList<ActivityMember> users = new ArrayList<ActivityMember>();
		process(ActivitySrvClient.__unpackGetActivityInformedUsers(ri, users), users);
	}

	/**
	* 获取活动被告知人
	*/
	protected abstract void process(int errorCode, ArrayList<ActivityMember> users);

}
