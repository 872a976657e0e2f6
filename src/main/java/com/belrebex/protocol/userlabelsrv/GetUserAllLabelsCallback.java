/*
 * Decodes a getUserAllLabels response into a result code, two Label lists and the is_open integer,
 * and passes them to the subclass's process.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.userlabelstruct.Label;

import java.util.ArrayList;

public abstract class GetUserAllLabelsCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode response) {
		ArrayList<Label> p2 = new ArrayList<Label>();
		ArrayList<Label> p3 = new ArrayList<Label>();
		IntHolder p4 = new IntHolder();
		// The unpacker fills p2, then p3, then p4. An error partway leaves the later outputs empty
		// or unset.
		int retCode = UserLabelSrvClient.__unpackGetUserAllLabels(response, p2, p3, p4);
		process(retCode, p2, p3, p4.getValue());
	}

	protected abstract void process(int retCode, ArrayList<Label> p2, ArrayList<Label> p3, int p4);

}
