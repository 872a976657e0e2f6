/*
 * Passes an AddFile reply to subclass code: __process decodes it through
 * S3ApiClient.__unpackAddFile into a LongHolder and forwards the code and the held value.
 */
package com.belrebex.protocol.s3api;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class AddFileCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		LongHolder _return = new LongHolder();
		
		int retcode = S3ApiClient.__unpackAddFile(rsp, _return);
		process(retcode, _return.getValue());
	}
	
	/**
	 * _return is the holder's value after unpacking, whatever the retcode was.
	 */
	abstract protected void process(int retcode,long _return);
}
