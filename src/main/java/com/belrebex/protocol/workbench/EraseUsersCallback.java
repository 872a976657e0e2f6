/*
 * Passes the return code that WorkBenchClient decodes from an eraseUsers response to the
 * subclass's process method.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class EraseUsersCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode obj) {
		int ret = WorkBenchClient.__unpackEraseUsers(obj);
		process(ret);
	}
	protected abstract void process(int ret);
}
