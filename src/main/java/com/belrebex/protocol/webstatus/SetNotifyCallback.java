/*
 * Passes the return code that WebStatusClient decodes from a setNotify response to the subclass's
 * process method.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetNotifyCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode obj) {
		int ret = WebStatusClient.__unpackSetNotify(obj);
		process(ret);
	}
	protected abstract void process(int ret
		);
}
