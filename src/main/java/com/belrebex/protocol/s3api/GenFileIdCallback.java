/*
 * Turns a GenFileId reply into a typed call: two LongHolders are given to
 * S3ApiClient.__unpackGenFileId, and their values follow the code into process.
 */
package com.belrebex.protocol.s3api;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class GenFileIdCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		LongHolder fileID = new LongHolder();
		LongHolder archive = new LongHolder();
		
		int retcode = S3ApiClient.__unpackGenFileId(rsp, fileID, archive);
		process(retcode, fileID.getValue(), archive.getValue());
	}
	
	/**
	 * fileID and archive are read from the holders even when retcode is nonzero, so check the code
	 * first.
	 */
	abstract protected void process(int retcode,long fileID,long archive);
}
