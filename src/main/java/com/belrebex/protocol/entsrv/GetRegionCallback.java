/*
 * Decodes a single string through a StringHolder via EntSrvClient.__unpackGetRegion.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GetRegionCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		StringHolder region_ = new StringHolder();

		int stat_ = EntSrvClient.__unpackGetRegion( _node_, region_ );
		// The holder is unwrapped after the call, so process receives the string itself, or null
		// if nothing was set.
		process( stat_, region_.getValue() );
	}

	protected abstract void process( int stat, String region );
}
