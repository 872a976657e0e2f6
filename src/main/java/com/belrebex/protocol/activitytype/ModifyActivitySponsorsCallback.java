/*
 * Reduces a sponsor modification response to a single int result code from the unpack helper and
 * forwards it straight to the subclass's process method.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyActivitySponsorsCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __node) {
		
			this.process(ActivityTypeClient.__unpackModifyActivitySponsors(__node));
	}

	protected abstract void process(int result);
}
