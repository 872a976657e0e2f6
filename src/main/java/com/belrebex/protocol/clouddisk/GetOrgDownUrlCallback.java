/*
 * Adapts the ResponseProcessor interface: __process passes a new string holder to
 * CloudDiskClient.__unpackGetOrgDownUrl as an output, then calls process with the returned int and
 * url.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgDownUrlCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		StringHolder url = new StringHolder();
		int __ret = CloudDiskClient.__unpackGetOrgDownUrl(__node,url);
		process(__ret,url.getValue());
	}

	protected abstract void process(int __ret,String url);
}
