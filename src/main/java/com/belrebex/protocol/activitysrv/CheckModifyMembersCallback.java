/*
 * Decodes a response through ActivitySrvClient.__unpackCheckModifyMembers and passes the resulting
 * error code and a member list to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

/**
 * 活动消息
 */
public abstract class CheckModifyMembersCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
		// A new empty list per response. The same reference goes to the unpack call and then to
		// process, so process never gets null.
		ArrayList<ActivityMember> members = new ArrayList<ActivityMember>();
		process(ActivitySrvClient.__unpackCheckModifyMembers(ri, members), members);
	}

	/**
	* 修改成员前校验
	*/
	protected abstract void process(int errorCode, ArrayList<ActivityMember> members);

}
