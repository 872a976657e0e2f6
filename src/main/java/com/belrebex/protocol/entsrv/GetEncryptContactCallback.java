/*
 * Decodes a response through EntSrvClient.__unpackGetEncryptContact into an IntHolder and an
 * EntAdminResult.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetEncryptContactCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		IntHolder result_ = new IntHolder();
		EntAdminResult entResult_ = new EntAdminResult();

		int stat_ = EntSrvClient.__unpackGetEncryptContact( _node_, result_, entResult_ );
		// The holder is unwrapped after the unpack call, so process gets a plain int, and a holder
		// left untouched yields its default value.
		process( stat_, result_.getValue(), entResult_ );
	}

	protected abstract void process( int stat, int result, EntAdminResult entResult );
}
