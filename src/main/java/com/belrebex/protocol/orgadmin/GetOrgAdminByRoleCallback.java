/*
 * Adapter for an asynchronous reply: __process creates an empty map from org id to admin lists,
 * lets OrgAdminClient.__unpackGetOrgAdminByRole decode into it, then passes the code and map to
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetOrgAdminByRoleCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		TreeMap<Long, ArrayList<AdminCacheInfo>> orgs = new TreeMap<Long, ArrayList<AdminCacheInfo>>();
		_unpack_ret = OrgAdminClient.__unpackGetOrgAdminByRole(rsn, orgs);
		
		process(_unpack_ret, orgs);
	}
	
	protected abstract void process(int _ret_, TreeMap<Long, ArrayList<AdminCacheInfo>> orgs);
}
