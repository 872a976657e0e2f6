/*
 * Adapter for an asynchronous reply: __process decodes the response with
 * OrgAdminClient.__unpackDelDept and passes the resulting code to the subclass's process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelDeptCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		_unpack_ret = OrgAdminClient.__unpackDelDept(rsn);
		
		process(_unpack_ret);
	}
	
	protected abstract void process(int _ret_);
}
