/*
 * Decodes a response into a fresh EntAdminResult via EntSrvClient.__unpackMigrationMobile. It then
 * passes the status and the result to the subclass.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class MigrationMobileCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		EntAdminResult result_ = new EntAdminResult();

		int stat_ = EntSrvClient.__unpackMigrationMobile( _node_, result_ );
		process( stat_, result_ );
	}

	protected abstract void process( int stat, EntAdminResult result );
}
