/*
 * Adapts a GetFileInfo reply: a StringHolder and a LongHolder are handed to
 * S3ApiClient.__unpackGetFileInfo, and process gets the code with the name and size they hold.
 */
package com.belrebex.protocol.s3api;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

public abstract class GetFileInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		StringHolder name = new StringHolder();
		LongHolder size = new LongHolder();
		
		int retcode = S3ApiClient.__unpackGetFileInfo(rsp, name, size);
		process(retcode, name.getValue(), size.getValue());
	}
	
	/**
	 * name is the StringHolder's value and can be whatever the holder holds if unpacking did not
	 * set it.
	 */
	abstract protected void process(int retcode,String name,long size);
}
