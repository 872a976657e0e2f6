/*
 * Adapts an asynchronous getUserScheduleBatch response: __process decodes it through
 * UserScheduleClient into a fresh uid-to-flag map, then passes the return code and the map to the
 * subclass's process.
 */
package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetUserScheduleBatchCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _rspNode )
	{
		TreeMap<String , Boolean> uids = new TreeMap<String , Boolean>();	
		int _ret= UserScheduleClient.__unpackGetUserScheduleBatch( _rspNode , uids);
		this.process( _ret , uids);
	}

	protected abstract void process( int _ret_, TreeMap<String , Boolean> uids);

}
