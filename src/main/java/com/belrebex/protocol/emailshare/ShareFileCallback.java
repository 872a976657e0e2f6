/*
 * Turns a share-file response into two strings. __process creates empty StringHolder objects, lets
 * EmailShareClient.__unpackShareFile fill them, and passes the return code with both values to the
 * subclass's process.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class ShareFileCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		StringHolder emailKey = new StringHolder();
		StringHolder url = new StringHolder();
		int returnCode = EmailShareClient.__unpackShareFile(node, emailKey, url);
		process(returnCode, emailKey.getValue(), url.getValue());
	}

	abstract protected void process(int returnCode, String emailKey, String url);
}
