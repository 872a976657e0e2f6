/*
 * Adapts a GetUploadInfo reply: four StringHolders are passed to
 * S3ApiClient.__unpackGetUploadInfo, and their values are forwarded to process in the order key,
 * accesskeyid, accesskeysecret, endpoint.
 */
package com.belrebex.protocol.s3api;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetUploadInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		StringHolder key = new StringHolder();
		StringHolder accesskeyid = new StringHolder();
		StringHolder accesskeysecret = new StringHolder();
		StringHolder endpoint = new StringHolder();
		
		int retcode = S3ApiClient.__unpackGetUploadInfo(rsp, key, accesskeyid, accesskeysecret, endpoint);
		// The argument order here must match both the unpack call's parameter order and process's
		// signature, because all four values are Strings and a swap would compile silently.
		process(retcode, key.getValue(), accesskeyid.getValue(), accesskeysecret.getValue(), endpoint.getValue());
	}
	
	abstract protected void process(int retcode,String key,String accesskeyid,String accesskeysecret,String endpoint);
}
