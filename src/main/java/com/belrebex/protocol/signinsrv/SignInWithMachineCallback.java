/*
 * Adapts a machine sign-in response that carries only a result code: __process reads it with
 * SignInSrvClient.__unpackSignInWithMachine and forwards it to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SignInWithMachineCallback implements ResponseProcessor
{
	protected abstract void process(int result);

	@Override
	public void __process(ResponseNode data)
	{
		int result = SignInSrvClient.__unpackSignInWithMachine(data);

		process(result);
		return;
	}

}
