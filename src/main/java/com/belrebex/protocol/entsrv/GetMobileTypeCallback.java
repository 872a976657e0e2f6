/*
 * Passes a fresh MobileType and EntAdminResult with the node to
 * EntSrvClient.__unpackGetMobileType. It forwards the status and both objects to the subclass.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetMobileTypeCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		MobileType mobileType_ = new MobileType();
		EntAdminResult result_ = new EntAdminResult();

		int stat_ = EntSrvClient.__unpackGetMobileType( _node_, mobileType_, result_ );
		process( stat_, mobileType_, result_ );
	}

	protected abstract void process( int stat, MobileType mobileType, EntAdminResult result );
}
