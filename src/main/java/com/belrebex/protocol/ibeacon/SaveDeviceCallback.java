/*
 * Passes only the code returned by SignInIBeaconClient.__unpackSaveDevice to the subclass's
 * process, and no other values are extracted.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SaveDeviceCallback implements ResponseProcessor{

	@Override
	public void __process( ResponseNode rsp ){
		process( SignInIBeaconClient.__unpackSaveDevice( rsp ) );
	}

	protected abstract void process( int retcode );

}
