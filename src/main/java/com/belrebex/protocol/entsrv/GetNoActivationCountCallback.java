/*
 * Decodes a count and an EntAdminResult through EntSrvClient.__unpackGetNoActivationCount.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetNoActivationCountCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		IntHolder count_ = new IntHolder();
		EntAdminResult result_ = new EntAdminResult();

		int stat_ = EntSrvClient.__unpackGetNoActivationCount( _node_, count_, result_ );
		// The count is taken out of its IntHolder only after unpacking, so the subclass sees the
		// final value as a plain int.
		process( stat_, count_.getValue(), result_ );
	}

	protected abstract void process( int stat, int count, EntAdminResult result );
}
