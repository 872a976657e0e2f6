/*
 * Adapts the ResponseProcessor interface: __process creates one CloudDiskFileDetail, has
 * CloudDiskClient.__unpackGetFileDetail decode into it, then passes the returned int and that
 * object to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;

public abstract class GetFileDetailCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		CloudDiskFileDetail fileDetail = new CloudDiskFileDetail();
		int __ret = CloudDiskClient.__unpackGetFileDetail(__node,fileDetail);
		process(__ret,fileDetail);
	}

	protected abstract void process(int __ret,CloudDiskFileDetail fileDetail);
}
