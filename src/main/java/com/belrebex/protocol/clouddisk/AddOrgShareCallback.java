/*
 * Adapts the ResponseProcessor interface: __process passes a new long holder to
 * CloudDiskClient.__unpackAddOrgShare as an output, then calls process with the returned int and
 * shareId.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddOrgShareCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		LongHolder shareId = new LongHolder();
		int __ret = CloudDiskClient.__unpackAddOrgShare(__node,shareId);
		process(__ret,shareId.getValue());
	}

	protected abstract void process(int __ret,long shareId);
}
