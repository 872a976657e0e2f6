/*
 * Decodes a response into a fresh OrgExtraData through EntSrvClient.__unpackGetOrgExtra. It then
 * passes the status and object to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgExtraCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		OrgExtraData extra_ = new OrgExtraData();

		int stat_ = EntSrvClient.__unpackGetOrgExtra( _node_, extra_ );
		process( stat_, extra_ );
	}

	protected abstract void process( int stat, OrgExtraData extra );
}
