/*
 * Adapts an asynchronous setUserSchedule response: __process decodes only the return code through
 * UserScheduleClient and passes it to the subclass's process.
 */
package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetUserScheduleCallback implements ResponseProcessor
{
	@Override
	public void __process( ResponseNode _rspNode )
	{
		int _ret= UserScheduleClient.__unpackSetUserSchedule( _rspNode );
		this.process( _ret );
	}

	protected abstract void process( int _ret_ );

}
