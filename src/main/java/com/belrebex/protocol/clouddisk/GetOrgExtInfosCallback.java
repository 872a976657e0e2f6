/*
 * Adapts the ResponseProcessor interface: __process gives CloudDiskClient.__unpackGetOrgExtInfos a
 * long holder and a new list as outputs, then passes the returned int, total and the list to
 * process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo;

import java.util.ArrayList;

public abstract class GetOrgExtInfosCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		LongHolder total = new LongHolder();
		// The list starts empty, so process receives an empty list, never null, when no ext infos
		// are decoded.
		ArrayList<CloudDiskExtInfo> extInfos = new ArrayList<CloudDiskExtInfo>();
		int __ret = CloudDiskClient.__unpackGetOrgExtInfos(__node,total,extInfos);
		process(__ret,total.getValue(),extInfos);
	}

	protected abstract void process(int __ret,long total,ArrayList<CloudDiskExtInfo> extInfos);
}
