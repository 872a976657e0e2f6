/*
 * Creates an empty map from long keys to CustomUpdateDo lists and passes it with the node to
 * EntSrvClient.__unpackGetCustomUpdate. The subclass receives the returned status and that same
 * map instance.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetCustomUpdateCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _node_ )
	{
		java.util.HashMap<Long,ArrayList<CustomUpdateDo>> data_ = new java.util.HashMap<Long,ArrayList<CustomUpdateDo>>();

		int stat_ = EntSrvClient.__unpackGetCustomUpdate( _node_, data_ );
		process( stat_, data_ );
	}

	protected abstract void process( int stat, java.util.HashMap<Long,ArrayList<CustomUpdateDo>> data );
}
