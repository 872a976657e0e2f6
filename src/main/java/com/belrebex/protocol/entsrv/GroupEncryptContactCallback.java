/*
 * Decodes only a status from the response via EntSrvClient.__unpackGroupEncryptContact and passes
 * that int to the subclass.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GroupEncryptContactCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		int stat_ = EntSrvClient.__unpackGroupEncryptContact( _node_ );
		process( stat_ );
	}

	protected abstract void process( int stat );
}
