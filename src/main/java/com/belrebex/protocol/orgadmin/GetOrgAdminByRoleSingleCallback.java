/*
 * Adapter for an asynchronous reply: __process creates a new empty list, lets
 * OrgAdminClient.__unpackGetOrgAdminByRoleSingle decode into it, then passes the code and list to
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetOrgAdminByRoleSingleCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		ArrayList<AdminCacheInfo> orgs = new ArrayList<AdminCacheInfo>();
		_unpack_ret = OrgAdminClient.__unpackGetOrgAdminByRoleSingle(rsn, orgs);
		
		process(_unpack_ret, orgs);
	}
	
	protected abstract void process(int _ret_, ArrayList<AdminCacheInfo> orgs);
}
