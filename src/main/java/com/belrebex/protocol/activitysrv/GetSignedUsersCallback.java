/*
 * Adapts a reply to a plain callback: __process creates two empty member lists, lets
 * ActivitySrvClient.__unpackGetSignedUsers fill them and return a code, then hands the code and
 * both lists to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetSignedUsersCallback implements ResponseProcessor {
	public void __process(ResponseNode node) {
		ArrayList<ActivityMember> signedUsers = new ArrayList<ActivityMember>();
		ArrayList<ActivityMember> unsignedUsers = new ArrayList<ActivityMember>();
		int ret = ActivitySrvClient.__unpackGetSignedUsers(node, signedUsers, unsignedUsers);
		process(ret, signedUsers, unsignedUsers);
	}

	protected abstract void process(int retcode,
			ArrayList<ActivityMember> signedUsers,
			ArrayList<ActivityMember> unsignedUsers);
}
