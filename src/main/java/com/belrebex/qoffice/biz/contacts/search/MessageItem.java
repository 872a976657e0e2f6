/*
 * A serializable chat-session record that sorts newest first and can turn group users into its
 * member list.
 */
package com.belrebex.qoffice.biz.contacts.search;

import com.belrebex.protocol.groupstruct.GroupUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话
 */

public class MessageItem implements Serializable, Comparable<MessageItem>{

	public String chatId;// 会话id
	public String title;// 会话名字
	public String avatar;// 会话头像
	public long time;// 消息时间
	public int type;
	public List<Member> members;
	
	@Override
	public int compareTo(MessageItem another) {
		if (another != null) {
			// Sorts by time, newest first. For example, time 200 against another.time 100 returns
			// -1, so the later session comes first; equal times return 0, and a null other also
			// yields -1.
			return time < another.time ? 1 : (time > another.time ? -1 : 0);
		} else {
			return -1;
		}
	}
	
	public static class Member implements Serializable{
		public Member(String uid, String name) {
			super();
		}
	}
	
	public List<Member> toMembers(List<GroupUser> users) {
		List<Member> myMembers = null;
		// A null or empty users list returns null, not an empty list. MessageListActivity treats
		// null members as the case that opens a chat with type 1 and the session title.
		if (users != null && users.size() > 0) {
			myMembers = new ArrayList<>();
			for (GroupUser u : users) {
				Member m = new Member(u.getUserId(), u.getUserName());
				myMembers.add(m);
			}
		}
		return myMembers;
	}
}
