/*
 * Adapts a new prepare-sign-in response: __process lets SignInSrvClient.__unpackNewPrepareSignIn
 * fill a fresh NewPrepareSignStruct, then passes the result code and that struct to the subclass's
 * process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.NewPrepareSignStruct;

public abstract class NewPrepareSignInCallback implements ResponseProcessor
{
	protected abstract void process(int result, com.belrebex.protocol.signinstruct.NewPrepareSignStruct newPrepareSignStruct);

	@Override
	public void __process(ResponseNode data)
	{
		com.belrebex.protocol.signinstruct.NewPrepareSignStruct newPrepareSignStruct	= new com.belrebex.protocol.signinstruct.NewPrepareSignStruct();

		int result = SignInSrvClient.__unpackNewPrepareSignIn(data, newPrepareSignStruct);

		// The struct is passed even when result signals failure.
		process(result, newPrepareSignStruct);
		return;
	}

}
