/*
 * Decodes an EntAdminResult and a sequence number via EntSrvClient.__unpackGetSequence.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetSequenceCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		EntAdminResult result_ = new EntAdminResult();
		IntHolder seq_ = new IntHolder();

		int stat_ = EntSrvClient.__unpackGetSequence( _node_, result_, seq_ );
		// The int is read out of its holder after unpacking. It is passed last, after the result,
		// matching the abstract signature.
		process( stat_, result_, seq_.getValue() );
	}

	protected abstract void process( int stat, EntAdminResult result, int seq );
}
