/*
 * Adapts the ResponseProcessor interface: __process hands two new TreeMaps, one keyed by String
 * and one by Long, to CloudDiskClient.__unpackGetOrgDirVisible, then passes the returned int and
 * both maps to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetOrgDirVisibleCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		TreeMap<String, String> mapUserVisible = new TreeMap<String, String>();
		// Being TreeMaps, both maps give process their entries in ascending key order.
		TreeMap<Long, String> mapDeptVisible = new TreeMap<Long, String>();
		int __ret = CloudDiskClient.__unpackGetOrgDirVisible(__node,mapUserVisible,mapDeptVisible);
		process(__ret,mapUserVisible,mapDeptVisible);
	}

	protected abstract void process(int __ret,TreeMap<String, String> mapUserVisible,TreeMap<Long, String> mapDeptVisible);
}
