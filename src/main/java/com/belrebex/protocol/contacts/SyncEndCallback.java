/*
 * Unpacks a sync-end response into only an error code through ContactsClient and passes it to the
 * subclass's process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SyncEndCallback implements ResponseProcessor {
	public void __process(ResponseNode response) {
		int _response_error = ContactsClient.__unpackSyncEnd(response);		
		this.process(_response_error);
	}
	
	protected abstract void process(int _response_err);
}
