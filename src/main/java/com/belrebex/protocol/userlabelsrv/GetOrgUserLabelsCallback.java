/*
 * Decodes a getOrgUserLabels response into a result code, a list of ExLabel entries and the
 * is_open integer, and passes all three to the subclass's process.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.userlabelstruct.ExLabel;

import java.util.ArrayList;

public abstract class GetOrgUserLabelsCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode response) {
	    ArrayList<ExLabel> p2 = new ArrayList<ExLabel>();
	    // The unpacker sets p3 only after the whole list has decoded, so a failed response leaves
	    // p3 at IntHolder's initial value.
	    IntHolder p3 = new IntHolder();
	    int retCode = UserLabelSrvClient.__unpackGetOrgUserLabels(response, p2, p3);
	    process(retCode, p2, p3.getValue());
	}

	protected abstract void process(int retCode, ArrayList<ExLabel> p2, int p3);

}
