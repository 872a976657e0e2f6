/*
 * Adapter for replies to ClientOrgAdminClient.async_getOrgAdminInfo: __process decodes into a
 * fresh map through __unpackGetOrgAdminInfo and passes the code and map to process. Keys whose
 * list was empty map to null there.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetOrgAdminInfoCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		TreeMap<Long, ArrayList<AdminCacheInfo>> orgRelates = new TreeMap<Long, ArrayList<AdminCacheInfo>>();
		_unpack_ret = ClientOrgAdminClient.__unpackGetOrgAdminInfo(rsn, orgRelates);
		
		process(_unpack_ret, orgRelates);
	}
	
	protected abstract void process(int _ret_, TreeMap<Long, ArrayList<AdminCacheInfo>> orgRelates);
}
