/*
 * Adapts the ResponseProcessor interface: __process gives CloudDiskClient.__unpackGetDirPath a new
 * list and a string holder as outputs, then passes the returned int, the paths and notExist to
 * process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskPathInfo;

import java.util.ArrayList;

public abstract class GetDirPathCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		// The list starts empty, so process receives an empty list, never null, when no paths are
		// decoded.
		ArrayList<CloudDiskPathInfo> paths = new ArrayList<CloudDiskPathInfo>();
		StringHolder notExist = new StringHolder();
		int __ret = CloudDiskClient.__unpackGetDirPath(__node,paths,notExist);
		process(__ret,paths,notExist.getValue());
	}

	protected abstract void process(int __ret,ArrayList<CloudDiskPathInfo> paths,String notExist);
}
