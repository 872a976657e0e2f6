/*
 * Adapts the ResponseProcessor interface: __process decodes the node with
 * CloudDiskClient.__unpackAddOrgDirVisible and passes the returned int to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddOrgDirVisibleCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		int __ret = CloudDiskClient.__unpackAddOrgDirVisible(__node);
		process(__ret);
	}

	protected abstract void process(int __ret);
}
