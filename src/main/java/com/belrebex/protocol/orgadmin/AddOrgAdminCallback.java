/*
 * Turns the response to an add-admin request into an int result for a subclass.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddOrgAdminCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		// Unpacking runs here, so subclasses only see the result.
		process(OrgAdminClient.__unpackAddOrgAdmin(node));
	}

	protected abstract void process(int result);
}
