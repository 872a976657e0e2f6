/*
 * Adapter for an asynchronous reply: __process creates a new empty list of org ids, passes it with
 * the response to OrgAdminClient.__unpackGetAdminOrgs, then forwards the code and list to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetAdminOrgsCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		ArrayList<Long> orgIds = new ArrayList<Long>();
		_unpack_ret = OrgAdminClient.__unpackGetAdminOrgs(rsn, orgIds);
		
		process(_unpack_ret, orgIds);
	}
	
	protected abstract void process(int _ret_, ArrayList<Long> orgIds);
}
