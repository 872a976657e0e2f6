/*
 * Decodes a getLabelUsers response into a result code and a list of LabelUser entries, then hands
 * both to the subclass's process.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;

public abstract class GetLabelUsersCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode response) {
	    // The unpacker fills this list in place. After a failed decode it can be empty, or hold
	    // only the entries read before the error.
	    ArrayList<LabelUser> p2 = new ArrayList<LabelUser>();
	    int retCode = UserLabelSrvClient.__unpackGetLabelUsers(response, p2);
	    process(retCode, p2);
	}

	protected abstract void process(int retCode, ArrayList<LabelUser> p2);

}
