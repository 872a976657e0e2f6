/*
 * Unpacks a sign-in reply through ActivitySrvClient into a LongHolder, then passes the return code
 * and the holder's value, as countInformed, to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class SignInActivityCallback implements ResponseProcessor {
	public void __process(ResponseNode node) {
		LongHolder holder = new LongHolder();
		int ret = ActivitySrvClient.__unpackSignInActivity(node, holder);
		process(ret, holder.getValue());
	}

	protected abstract void process(int retcode, long countInformed);
}
