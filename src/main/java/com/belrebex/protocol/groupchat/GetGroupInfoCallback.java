/*
 * Decodes a GetGroupInfo response into four outputs: a GroupRenewInfo, an iskicked flag and two
 * GroupUser lists (alluser and groupmanager). It hands all of them with the result code to
 * process.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;

public abstract class GetGroupInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		// The object, holder and lists are all filled in place by __unpackGetGroupInfo. Only the
		// flag is unwrapped before process is called.
		GroupRenewInfo groupinfo = new GroupRenewInfo();
		BooleanHolder iskicked = new BooleanHolder();
		ArrayList<GroupUser> alluser = new ArrayList<GroupUser>();
		ArrayList<GroupUser> groupmanager = new ArrayList<GroupUser>();
		int ____result = GroupChatClient.__unpackGetGroupInfo(__rn, groupinfo, iskicked, alluser, groupmanager);
		process(____result, groupinfo, iskicked.getValue(), alluser, groupmanager);
	}
	protected abstract void process(int ____result, GroupRenewInfo groupinfo, boolean iskicked, ArrayList<GroupUser> alluser, ArrayList<GroupUser> groupmanager);
}
