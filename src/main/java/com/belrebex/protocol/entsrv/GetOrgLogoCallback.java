/*
 * Decodes a response into an EntAdminResult and a TreeMap of long keys to strings through
 * EntSrvClient.__unpackGetOrgLogo. Because it is a TreeMap, the subclass can walk the entries in
 * ascending key order.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgLogoCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		EntAdminResult result_ = new EntAdminResult();
		java.util.TreeMap<Long,String> logos_ = new java.util.TreeMap<Long,String>();

		int stat_ = EntSrvClient.__unpackGetOrgLogo( _node_, result_, logos_ );
		process( stat_, result_, logos_ );
	}

	protected abstract void process( int stat, EntAdminResult result, java.util.TreeMap<Long,String> logos );
}
