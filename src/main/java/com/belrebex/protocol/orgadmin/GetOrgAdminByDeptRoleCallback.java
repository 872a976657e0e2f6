/*
 * Adapter for replies to ClientOrgAdminClient.async_getOrgAdminByDeptRole: __process appends
 * decoded items to a fresh list through __unpackGetOrgAdminByDeptRole. It then passes the code and
 * the list, possibly partly filled after an error, to process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetOrgAdminByDeptRoleCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		ArrayList<AdminCacheInfo> adminCacheInfos = new ArrayList<AdminCacheInfo>();
		_unpack_ret = ClientOrgAdminClient.__unpackGetOrgAdminByDeptRole(rsn, adminCacheInfos);
		
		process(_unpack_ret, adminCacheInfos);
	}
	
	protected abstract void process(int _ret_, ArrayList<AdminCacheInfo> adminCacheInfos);
}
