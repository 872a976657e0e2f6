/*
 * Adapts a prepare-sign-in response: __process has SignInSrvClient.__unpackPrepareSignIn fill a
 * new PrePareSignInStruct, then calls the subclass's process with the result code and that struct.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.signinstruct.PrePareSignInStruct;

public abstract class PrepareSignInCallback implements ResponseProcessor
{
	protected abstract void process(int result, com.belrebex.protocol.signinstruct.PrePareSignInStruct prepareSignStruct);

	@Override
	public void __process(ResponseNode data)
	{
		com.belrebex.protocol.signinstruct.PrePareSignInStruct prepareSignStruct	= new com.belrebex.protocol.signinstruct.PrePareSignInStruct();

		int result = SignInSrvClient.__unpackPrepareSignIn(data, prepareSignStruct);

		// A new struct is made for each response and is passed even on a failing result.
		process(result, prepareSignStruct);
		return;
	}

}
