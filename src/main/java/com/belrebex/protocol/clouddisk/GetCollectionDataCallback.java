/*
 * Adapts the ResponseProcessor interface: __process gives
 * CloudDiskClient.__unpackGetCollectionData an int holder and a new list as outputs, then passes
 * the returned int, begin and the list to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskCollectionInfo;

import java.util.ArrayList;

public abstract class GetCollectionDataCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		IntHolder begin = new IntHolder();
		// The list starts empty, so when no collections are decoded, process gets an empty list
		// rather than null.
		ArrayList<CloudDiskCollectionInfo> collections = new ArrayList<CloudDiskCollectionInfo>();
		int __ret = CloudDiskClient.__unpackGetCollectionData(__node,begin,collections);
		process(__ret,begin.getValue(),collections);
	}

	protected abstract void process(int __ret,int begin,ArrayList<CloudDiskCollectionInfo> collections);
}
