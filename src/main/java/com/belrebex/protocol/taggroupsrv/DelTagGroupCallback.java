/*
 * Passes the result code that TagGroupSrvClient.__unpackDelTagGroup gets from a delete response to
 * the subclass's process; nothing else is read.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelTagGroupCallback implements ResponseProcessor {

	protected abstract void process(int retcode);
	
	@Override
	public void __process(ResponseNode rsp) {
	    int _ret = TagGroupSrvClient.__unpackDelTagGroup(rsp);

		process(_ret);
	}
}
