/*
 * Decodes an asynchronous GenIBeaconId reply through SignInIBeaconClient.__unpackGenIBeaconId into
 * a fresh holder, then passes the returned code and the holder's value to the subclass's process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class GenIBeaconIdCallback implements ResponseProcessor{

	@Override
	public void __process( ResponseNode rsp ){
		StringHolder _iBeaconId = new StringHolder();
		process( SignInIBeaconClient.__unpackGenIBeaconId( rsp, _iBeaconId ), _iBeaconId.getValue() );
	}

	protected abstract void process( int retcode, String iBeaconId );

}
