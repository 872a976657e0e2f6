/*
 * Passes a fresh EntAdminResult and an empty ClientUser list with the node to
 * EntSrvClient.__unpackGetUserInfoDetail. It then hands the status and both objects to the
 * subclass in that order.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserInfoDetailCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		EntAdminResult result_ = new EntAdminResult();
		ArrayList<ClientUser> users_ = new ArrayList<ClientUser>();

		int stat_ = EntSrvClient.__unpackGetUserInfoDetail( _node_, result_, users_ );
		process( stat_, result_, users_ );
	}

	protected abstract void process( int stat, EntAdminResult result, ArrayList<ClientUser> users );
}
