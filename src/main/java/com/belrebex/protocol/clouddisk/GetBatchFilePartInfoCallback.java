/*
 * Adapts the ResponseProcessor interface: __process hands a new list to
 * CloudDiskClient.__unpackGetBatchFilePartInfo for decoding, then passes the returned int and that
 * list to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFilePartInfo;

import java.util.ArrayList;

public abstract class GetBatchFilePartInfoCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		// The list starts empty, so an empty result reaches process as an empty list, not null.
		ArrayList<CloudDiskFilePartInfo> filePartInfos = new ArrayList<CloudDiskFilePartInfo>();
		int __ret = CloudDiskClient.__unpackGetBatchFilePartInfo(__node,filePartInfos);
		process(__ret,filePartInfos);
	}

	protected abstract void process(int __ret,ArrayList<CloudDiskFilePartInfo> filePartInfos);
}
