/*
 * Passes an empty TreeMap of long keys to AdminRole with the node to
 * EntSrvClient.__unpackListAdminRole. The subclass gets the status and the map, with its roles
 * iterable in ascending key order.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ListAdminRoleCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		java.util.TreeMap<Long,AdminRole> roles_ = new java.util.TreeMap<Long,AdminRole>();

		int stat_ = EntSrvClient.__unpackListAdminRole( _node_, roles_ );
		process( stat_, roles_ );
	}

	protected abstract void process( int stat, java.util.TreeMap<Long,AdminRole> roles );
}
