/*
 * Holds a new-message count and one SimpleUser, with no checks; they default to 0 and null.
 */
package com.belrebex.qoffice.biz.circle.model;

public class NewMessageVO {

	private int newMsgCount;
	private SimpleUser lastUser;

	public SimpleUser getLastUser() {
		return lastUser;
	}

	public int getNewMsgCount() {
		return newMsgCount;
	}

	public void setLastUser(SimpleUser lastUser) {
		this.lastUser = lastUser;
	}

	public void setNewMsgCount(int newMsgCount) {
		this.newMsgCount = newMsgCount;
	}

}
