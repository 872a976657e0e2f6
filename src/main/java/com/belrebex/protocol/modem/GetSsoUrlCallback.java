/*
 * Adapter for asynchronous getSsoUrl replies: decoding fills a fresh StringHolder through
 * Sso139ServiceClient.__unpackGetSsoUrl, and process gets the code and the held string rather than
 * the holder itself.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetSsoUrlCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		StringHolder ssoUrl = new StringHolder();
		int ret = Sso139ServiceClient.__unpackGetSsoUrl(node, ssoUrl);
		this.process(ret, ssoUrl.getValue()); 
	}

	protected abstract void process(int ret, String ssoUrl); 
}
