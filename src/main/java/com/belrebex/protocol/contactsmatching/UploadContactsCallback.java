/*
 * Passes the return code of an async uploadContacts reply, decoded by
 * ContactsMatchingClient.__unpackUploadContacts, to the subclass's process hook.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class UploadContactsCallback implements ResponseProcessor {

	protected abstract void process(int __retcode);

	@Override
	public void __process(ResponseNode __rootNode) {
		int __retcode = ContactsMatchingClient.__unpackUploadContacts(__rootNode);
		process(__retcode);
	}
}
