/*
 * Base for asynchronous handlers of the experience check. __process creates a new EntAdminResult,
 * decodes the reply into it with EntSrvClient.__unpackCheckExperience, and passes the code and the
 * result to process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckExperienceCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		EntAdminResult result = new EntAdminResult();
		int code = EntSrvClient.__unpackCheckExperience(node, result);
		process(code, result);
	}

	protected abstract void process(int code, EntAdminResult result);
}
