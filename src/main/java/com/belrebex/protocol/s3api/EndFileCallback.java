/*
 * Decodes an EndFile reply with S3ApiClient.__unpackEndFile and hands just that code to the
 * subclass's process.
 */
package com.belrebex.protocol.s3api;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class EndFileCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		
		
		int retcode = S3ApiClient.__unpackEndFile(rsp);
		process(retcode);
	}
	
	abstract protected void process(int retcode);
}
