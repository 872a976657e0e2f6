/*
 * Adapts the ResponseProcessor interface: __process hands a new list to
 * CloudDiskClient.__unpackGetBatchDirPartInfo for decoding, then passes the returned int and that
 * list to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;

import java.util.ArrayList;

public abstract class GetBatchDirPartInfoCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		// The list starts empty, so an empty result reaches process as an empty list, not null.
		ArrayList<CloudDiskDirPartInfo> dirPartInfos = new ArrayList<CloudDiskDirPartInfo>();
		int __ret = CloudDiskClient.__unpackGetBatchDirPartInfo(__node,dirPartInfos);
		process(__ret,dirPartInfos);
	}

	protected abstract void process(int __ret,ArrayList<CloudDiskDirPartInfo> dirPartInfos);
}
