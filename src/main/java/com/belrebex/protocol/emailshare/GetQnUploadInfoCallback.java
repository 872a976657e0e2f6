/*
 * Adapts a raw response into a QnInfo: __process fills a fresh QnInfo through
 * EmailShareClient.__unpackGetQnUploadInfo and passes the return code and that object to the
 * subclass's process.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetQnUploadInfoCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode node) {
		QnInfo info = new QnInfo();
		int returnCode = EmailShareClient.__unpackGetQnUploadInfo(node, info);
		process(returnCode, info);
	}

	abstract protected void process(int returnCode, QnInfo info);
}
