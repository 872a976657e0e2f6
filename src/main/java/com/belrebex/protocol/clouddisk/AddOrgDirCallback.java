/*
 * Adapts the ResponseProcessor interface: __process creates new long and string holders, passes
 * them as outputs to CloudDiskClient.__unpackAddOrgDir, then calls process with the returned int,
 * dirId and path.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddOrgDirCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		LongHolder dirId = new LongHolder();
		StringHolder path = new StringHolder();
		int __ret = CloudDiskClient.__unpackAddOrgDir(__node,dirId,path);
		process(__ret,dirId.getValue(),path.getValue());
	}

	protected abstract void process(int __ret,long dirId,String path);
}
