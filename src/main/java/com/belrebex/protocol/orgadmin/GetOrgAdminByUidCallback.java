/*
 * Adapter for an asynchronous reply: __process builds a new AdminCacheInfo for
 * OrgAdminClient.__unpackGetOrgAdminByUid to fill, then passes the code and that object to
 * process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgAdminByUidCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		AdminCacheInfo adminCacheInfo = new AdminCacheInfo();
		_unpack_ret = OrgAdminClient.__unpackGetOrgAdminByUid(rsn, adminCacheInfo);
		
		process(_unpack_ret, adminCacheInfo);
	}
	
	protected abstract void process(int _ret_, AdminCacheInfo adminCacheInfo);
}
