/*
 * Adapts a phone sign-in response: __process has SignInSrvClient.__unpackSignInWithPhone fill a
 * fresh SignInResult, then calls process with the result code and that object.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.SignInResult;

public abstract class SignInWithPhoneCallback implements ResponseProcessor
{
	protected abstract void process(int result, com.belrebex.protocol.signinstruct.SignInResult signInResult);

	@Override
	public void __process(ResponseNode data)
	{
		com.belrebex.protocol.signinstruct.SignInResult signInResult	= new com.belrebex.protocol.signinstruct.SignInResult();

		int result = SignInSrvClient.__unpackSignInWithPhone(data, signInResult);

		// The object is passed even when result reports failure.
		process(result, signInResult);
		return;
	}

}
