/*
 * Decodes a GetDevice reply into a new IBeacon via SignInIBeaconClient.__unpackGetDevice and
 * passes the code and that object to process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetDeviceCallback implements ResponseProcessor{

	@Override
	public void __process( ResponseNode rsp ){
		IBeacon _iBeacon = new IBeacon();
		process( SignInIBeaconClient.__unpackGetDevice( rsp, _iBeacon ), _iBeacon );
	}

	protected abstract void process( int retcode, IBeacon iBeacon );

}
