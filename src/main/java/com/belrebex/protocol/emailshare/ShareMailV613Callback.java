/*
 * Extracts a single URL string from a response: __process fills a fresh StringHolder through
 * EmailShareClient.__unpackShareMailV613 and passes the return code and its value to the
 * subclass's process.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class ShareMailV613Callback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		StringHolder url = new StringHolder();
		int returnCode = EmailShareClient.__unpackShareMailV613(node, url);
		process(returnCode, url.getValue());
	}

	abstract protected void process(int returnCode, String url);
}
