/*
 * Server-side handler for the notifyGetMatchingPeople message. registerHandler binds that name to
 * __notifyGetMatchingPeople, which ignores the payload, runs the subclass hook and returns -90005.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.handler.BaseHandler;

public abstract class ContactsMatchingInterface extends BaseHandler {
	protected abstract void notifyGetMatchingPeople();

	public int __notifyGetMatchingPeople(byte[] __buffer) {
		notifyGetMatchingPeople();

		return -90005;
	}

	@Override
	protected boolean registerHandler() {
		if (!aaceMgr_.registerMethod("ContactsMatching", "notifyGetMatchingPeople", this, "__notifyGetMatchingPeople",
				0))
			return false;
		return true;
	}
}
