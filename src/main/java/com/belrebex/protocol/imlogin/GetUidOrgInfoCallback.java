/*
 * Handles the uid-org-info response: IMLoginClient adds UidOrgInfo entries to a fresh list and
 * returns the result code. Process receives both, and the list is never null.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUidOrgInfoCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，其他错误。
	 */
	protected abstract void process(int result, ArrayList<UidOrgInfo> uidOrgInfos);

	@Override
	public void __process(ResponseNode node) {

		ArrayList<UidOrgInfo> uidOrgInfos = new ArrayList<UidOrgInfo>();
		int result = IMLoginClient.__unpackGetUidOrgInfo(node, uidOrgInfos);
		process(result, uidOrgInfos);
	}

}
