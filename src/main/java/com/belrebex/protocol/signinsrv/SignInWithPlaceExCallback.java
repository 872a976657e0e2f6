/*
 * Adapts an extended place sign-in response: __process has
 * SignInSrvClient.__unpackSignInWithPlaceEx fill an error-message holder and a fresh SignInResult,
 * then forwards the result code, the message text and the result object to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.SignInResult;

public abstract class SignInWithPlaceExCallback implements ResponseProcessor
{
	protected abstract void process(int result, String errMsg, com.belrebex.protocol.signinstruct.SignInResult signinResult);

	@Override
	public void __process(ResponseNode data)
	{
		StringHolder errMsg						= new StringHolder();
		com.belrebex.protocol.signinstruct.SignInResult signinResult	= new com.belrebex.protocol.signinstruct.SignInResult();

		int result = SignInSrvClient.__unpackSignInWithPlaceEx(data, errMsg, signinResult);

		// Both values are forwarded whatever result holds.
		process(result, errMsg.getValue(), signinResult);
		return;
	}

}
