/*
 * Turns a response node into a status and an EntAdminResult through
 * EntSrvClient.__unpackExitContacts. It then hands both to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ExitContactsCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		EntAdminResult result_ = new EntAdminResult();

		int stat_ = EntSrvClient.__unpackExitContacts( _node_, result_ );
		process( stat_, result_ );
	}

	protected abstract void process( int stat, EntAdminResult result );
}
