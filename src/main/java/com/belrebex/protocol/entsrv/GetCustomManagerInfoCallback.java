/*
 * Decodes a response into a fresh CustomManagerInfo through
 * EntSrvClient.__unpackGetCustomManagerInfo. It then passes the returned status and that object to
 * the subclass.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetCustomManagerInfoCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		CustomManagerInfo info_ = new CustomManagerInfo();

		int stat_ = EntSrvClient.__unpackGetCustomManagerInfo( _node_, info_ );
		process( stat_, info_ );
	}

	protected abstract void process( int stat, CustomManagerInfo info );
}
