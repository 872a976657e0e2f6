/*
 * Turns a getLabelStatus response into a result code and an is_open integer. It decodes the
 * response with UserLabelSrvClient.__unpackGetLabelStatus, then calls the subclass's process with
 * both values.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetLabelStatusCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode response) {
	    IntHolder p2 = new IntHolder();
	    int retCode = UserLabelSrvClient.__unpackGetLabelStatus(response, p2);
	    // If decoding stops before the integer is read, p2 still holds IntHolder's initial value.
	    process(retCode, p2.getValue());
	}

	protected abstract void process(int retCode, int p2);

}
