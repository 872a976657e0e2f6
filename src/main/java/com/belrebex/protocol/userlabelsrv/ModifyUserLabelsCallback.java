/*
 * Reduces a modifyUserLabels response to its result code with
 * UserLabelSrvClient.__unpackModifyUserLabels and passes that code to the subclass's process.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ModifyUserLabelsCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode response) {
	    int retCode = UserLabelSrvClient.__unpackModifyUserLabels(response);
	    process(retCode);
	}

	protected abstract void process(int retCode);

}
