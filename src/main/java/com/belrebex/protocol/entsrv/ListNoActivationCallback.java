/*
 * Decodes a ClientUser list and an EntAdminResult through EntSrvClient.__unpackListNoActivation.
 * Here the list comes before the result, both in the unpack call and in process, unlike the detail
 * callbacks that put the result first.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class ListNoActivationCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		ArrayList<ClientUser> users_ = new ArrayList<ClientUser>();
		EntAdminResult result_ = new EntAdminResult();

		int stat_ = EntSrvClient.__unpackListNoActivation( _node_, users_, result_ );
		process( stat_, users_, result_ );
	}

	protected abstract void process( int stat, ArrayList<ClientUser> users, EntAdminResult result );
}
