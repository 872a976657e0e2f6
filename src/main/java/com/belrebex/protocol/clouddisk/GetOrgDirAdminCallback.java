package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

/**
 * Adapts the ResponseProcessor interface: __process hands a new String-to-String TreeMap to
 * CloudDiskClient.__unpackGetOrgDirAdmin, then passes the returned int and the map to process.
 */
public abstract class GetOrgDirAdminCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		TreeMap<String, String> mapUserVisible = new TreeMap<String, String>();
		int __ret = CloudDiskClient.__unpackGetOrgDirAdmin(__node,mapUserVisible);
		process(__ret,mapUserVisible);
	}

	protected abstract void process(int __ret,TreeMap<String, String> mapUserVisible);
}
