/*
 * Decodes a response into a fresh CustomManagerInfo through
 * EntSrvClient.__unpackGetCustomManagerInfoVerify. The subclass gets the status and the object,
 * whatever that call left in it.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetCustomManagerInfoVerifyCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		CustomManagerInfo info_ = new CustomManagerInfo();

		int stat_ = EntSrvClient.__unpackGetCustomManagerInfoVerify( _node_, info_ );
		process( stat_, info_ );
	}

	protected abstract void process( int stat, CustomManagerInfo info );
}
