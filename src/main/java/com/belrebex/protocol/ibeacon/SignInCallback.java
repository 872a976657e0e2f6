/*
 * Decodes a SignIn reply through SignInIBeaconClient.__unpackSignIn into a fresh IntHolder, then
 * passes the returned code, and the holder's value as the score, to process.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class SignInCallback implements ResponseProcessor{

	@Override
	public void __process( ResponseNode rsp ){
		IntHolder _score = new IntHolder();
		process( SignInIBeaconClient.__unpackSignIn( rsp, _score ), _score.getValue() );
	}

	protected abstract void process( int retcode, int score );

}
