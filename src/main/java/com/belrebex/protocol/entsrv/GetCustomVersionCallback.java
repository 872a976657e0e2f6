/*
 * Passes an empty long-to-integer map with the node to EntSrvClient.__unpackGetCustomVersion. It
 * then forwards the returned status and the same map to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetCustomVersionCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		java.util.HashMap<Long,Integer> data_ = new java.util.HashMap<Long,Integer>();

		int stat_ = EntSrvClient.__unpackGetCustomVersion( _node_, data_ );
		process( stat_, data_ );
	}

	protected abstract void process( int stat, java.util.HashMap<Long,Integer> data );
}
