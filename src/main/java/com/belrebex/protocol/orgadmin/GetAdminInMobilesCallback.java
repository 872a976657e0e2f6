/*
 * Adapter for an asynchronous reply: __process creates a new empty list for each reply and lets
 * OrgAdminClient.__unpackGetAdminInMobiles decode into it. It then hands the code and that list to
 * the subclass's process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetAdminInMobilesCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		ArrayList<AdminCacheInfo> adminCacheInfos = new ArrayList<AdminCacheInfo>();
		_unpack_ret = OrgAdminClient.__unpackGetAdminInMobiles(rsn, adminCacheInfos);
		
		process(_unpack_ret, adminCacheInfos);
	}
	
	protected abstract void process(int _ret_, ArrayList<AdminCacheInfo> adminCacheInfos);
}
