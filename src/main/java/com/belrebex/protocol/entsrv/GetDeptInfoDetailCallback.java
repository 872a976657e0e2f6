/*
 * Decodes a response into two fresh objects, an EntAdminResult and a ClientDeptInfo, through
 * EntSrvClient.__unpackGetDeptInfoDetail. All three outputs go to the subclass in the same
 * argument order.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetDeptInfoDetailCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		EntAdminResult result_ = new EntAdminResult();
		ClientDeptInfo deptInfo_ = new ClientDeptInfo();

		int stat_ = EntSrvClient.__unpackGetDeptInfoDetail( _node_, result_, deptInfo_ );
		process( stat_, result_, deptInfo_ );
	}

	protected abstract void process( int stat, EntAdminResult result, ClientDeptInfo deptInfo );
}
