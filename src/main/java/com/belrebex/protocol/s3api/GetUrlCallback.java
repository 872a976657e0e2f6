/*
 * Adapts a GetUrl reply: S3ApiClient.__unpackGetUrl is given a StringHolder, and process receives
 * the code with the held url.
 */
package com.belrebex.protocol.s3api;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetUrlCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		StringHolder url = new StringHolder();
		
		int retcode = S3ApiClient.__unpackGetUrl(rsp, url);
		process(retcode, url.getValue());
	}
	
	/**
	 * url is passed through unchanged, so check retcode before using it.
	 */
	abstract protected void process(int retcode,String url);
}
