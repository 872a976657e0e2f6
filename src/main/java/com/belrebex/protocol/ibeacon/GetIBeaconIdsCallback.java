/*
 * Hands a new empty list to SignInIBeaconClient.__unpackGetIBeaconIds, then passes the returned
 * code and that same list object to the subclass's process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetIBeaconIdsCallback implements ResponseProcessor{

	@Override
	public void __process( ResponseNode rsp ){
		ArrayList<String> _iBeaconIds = new ArrayList<String>();
		process( SignInIBeaconClient.__unpackGetIBeaconIds( rsp, _iBeaconIds ), _iBeaconIds );
	}

	protected abstract void process( int retcode, ArrayList<String> iBeaconIds );

}
