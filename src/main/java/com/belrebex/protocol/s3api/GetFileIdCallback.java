/*
 * Adapts a GetFileId reply: S3ApiClient.__unpackGetFileId is given a LongHolder and a ByteHolder,
 * and process receives the code with both held values.
 */
package com.belrebex.protocol.s3api;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.ByteHolder;
import com.belrebex.base.holder.LongHolder;

public abstract class GetFileIdCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		LongHolder id = new LongHolder();
		ByteHolder type = new ByteHolder();
		
		int retcode = S3ApiClient.__unpackGetFileId(rsp, id, type);
		process(retcode, id.getValue(), type.getValue());
	}
	
	/**
	 * id and type come straight from the holders, whatever retcode reports.
	 */
	abstract protected void process(int retcode,long id,byte type);
}
