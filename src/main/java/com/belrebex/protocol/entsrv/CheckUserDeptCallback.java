/*
 * Base for asynchronous handlers of the user-department check. __process starts with a new
 * EntAdminResult and an empty list, lets EntSrvClient.__unpackCheckUserDept fill both, and passes
 * the code with both objects to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class CheckUserDeptCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		EntAdminResult result = new EntAdminResult();
		ArrayList<ClientUserKey> uks = new ArrayList<ClientUserKey>();
		int code = EntSrvClient.__unpackCheckUserDept(node, result, uks);
		process(code, result, uks);
	}

	protected abstract void process(int code, EntAdminResult result, ArrayList<ClientUserKey> uks);
}
