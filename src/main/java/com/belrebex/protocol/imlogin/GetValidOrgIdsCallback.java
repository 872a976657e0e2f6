/*
 * Handles the valid-org-ids response: IMLoginClient adds the ids to a new list and returns the
 * result code, and both are passed to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetValidOrgIdsCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，其他错误
	 */
	protected abstract void process(int result, ArrayList<Long> ids);

	@Override
	public void __process(ResponseNode node) {

		ArrayList<Long> ids = new ArrayList<Long>();
		int result = IMLoginClient.__unpackGetValidOrgIds(node, ids);
		process(result, ids);
	}

}
