/*
 * Location-based sign-in follows the same flow: __unpackSignInByLocation fills a LongHolder, and
 * the code plus its value, named countInformed, go to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class SignInByLocationCallback implements ResponseProcessor {
	public void __process(ResponseNode node) {
		LongHolder holder = new LongHolder();
		int ret = ActivitySrvClient.__unpackSignInByLocation(node, holder);
		process(ret, holder.getValue());
	}

	protected abstract void process(int retcode, long countInformed);
}
