/*
 * Unpacks a share-mail response into a new EmailShareRsp through
 * EmailShareClient.__unpackShareMail and passes the return code and that object to the subclass's
 * process.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ShareMailCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		EmailShareRsp info = new EmailShareRsp();
		int returnCode = EmailShareClient.__unpackShareMail(node, info);
		process(returnCode, info);
	}

	abstract protected void process(int returnCode, EmailShareRsp info);
}
