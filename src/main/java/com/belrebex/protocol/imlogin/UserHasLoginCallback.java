/*
 * Decodes a login-status response into a list of UserLoginStatus entries: __process passes a new
 * empty list to IMLoginClient.__unpackUserHasLogin, then hands the code and that same list to
 * process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class UserHasLoginCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rn) {
		ArrayList<UserLoginStatus> uLoginStatus = new ArrayList<UserLoginStatus>();
		int result = IMLoginClient.__unpackUserHasLogin(rn, uLoginStatus);
		// process runs for every result code, so implementations should check result before
		// reading the list.
		process(result, uLoginStatus);
	}

	protected abstract void process(int result,
			ArrayList<UserLoginStatus> uLoginStatus);

}
