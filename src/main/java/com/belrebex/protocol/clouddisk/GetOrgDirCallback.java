package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;

import java.util.ArrayList;

/**
 * Adapts the ResponseProcessor interface: __process hands a new list to
 * CloudDiskClient.__unpackGetOrgDir for decoding, then passes the returned int and that list to
 * process.
 */
public abstract class GetOrgDirCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		// The list starts empty, so process receives an empty list, never null, when no
		// directories are decoded.
		ArrayList<CloudDiskDirInfo> orgDirs = new ArrayList<CloudDiskDirInfo>();
		int __ret = CloudDiskClient.__unpackGetOrgDir(__node,orgDirs);
		process(__ret,orgDirs);
	}

	protected abstract void process(int __ret,ArrayList<CloudDiskDirInfo> orgDirs);
}
