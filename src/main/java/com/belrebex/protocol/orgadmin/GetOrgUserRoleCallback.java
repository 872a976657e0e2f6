/*
 * Adapter for an asynchronous reply: __process lets OrgAdminClient.__unpackGetOrgUserRole write
 * into a fresh IntHolder, then passes the code and the holder's int to process as role.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetOrgUserRoleCallback implements ResponseProcessor
{
	public void __process(ResponseNode rsn)
	{
		int _unpack_ret;
		IntHolder _holder_ = new IntHolder();
		_unpack_ret = OrgAdminClient.__unpackGetOrgUserRole(rsn, _holder_);
		
		process(_unpack_ret, _holder_.getValue());
	}
	
	protected abstract void process(int _ret_, int role);
}
