/*
 * Unpacks a sign-in start reply through ActivitySrvClient into a StringHolder, then passes the
 * return code and the holder's string, as token, to the subclass's process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class InitiateSignInCallback implements ResponseProcessor {
	public void __process(ResponseNode node) {
		StringHolder holder = new StringHolder();
		int ret = ActivitySrvClient.__unpackInitiateSignIn(node, holder);
		process(ret, holder.getValue());
	}

	protected abstract void process(int retcode, String token);
}
