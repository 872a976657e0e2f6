/*
 * Adapts the ResponseProcessor interface: __process hands a new list to
 * CloudDiskClient.__unpackGetOrgShareData for decoding, then passes the returned int and that list
 * to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;

import java.util.ArrayList;

public abstract class GetOrgShareDataCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		// The list starts empty, so when no groups are decoded, process receives an empty list
		// rather than null.
		ArrayList<CloudDiskOrgShareGroupInfo> shareData = new ArrayList<CloudDiskOrgShareGroupInfo>();
		int __ret = CloudDiskClient.__unpackGetOrgShareData(__node,shareData);
		process(__ret,shareData);
	}

	protected abstract void process(int __ret,ArrayList<CloudDiskOrgShareGroupInfo> shareData);
}
