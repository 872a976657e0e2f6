/*
 * Adapter for replies to ClientOrgAdminClient.async_delOrgAdminRole: __process decodes with
 * __unpackDelOrgAdminRole and passes the resulting code to the subclass's process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelOrgAdminRoleCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		_unpack_ret = ClientOrgAdminClient.__unpackDelOrgAdminRole(rsn);
		
		process(_unpack_ret);
	}
	
	protected abstract void process(int _ret_);
}
