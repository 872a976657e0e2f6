/*
 * Adapts the ResponseProcessor interface: __process creates one CloudDiskStatInfo and a map of
 * them, has CloudDiskClient.__unpackGetAllStorageInfo decode into both, then passes the returned
 * int and both objects to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

import java.util.TreeMap;

public abstract class GetAllStorageInfoCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		CloudDiskStatInfo orgStatInfo = new CloudDiskStatInfo();
		// As a TreeMap, this map hands its entries to process in ascending Long key order.
		TreeMap<Long, CloudDiskStatInfo> mapOrgStatInfo = new TreeMap<Long, CloudDiskStatInfo>();
		int __ret = CloudDiskClient.__unpackGetAllStorageInfo(__node,orgStatInfo,mapOrgStatInfo);
		process(__ret,orgStatInfo,mapOrgStatInfo);
	}

	protected abstract void process(int __ret,CloudDiskStatInfo orgStatInfo,TreeMap<Long, CloudDiskStatInfo> mapOrgStatInfo);
}
