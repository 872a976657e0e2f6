/*
 * Handles the org-admin-id response: IMLoginClient fills a TreeMap that maps each long key to a
 * list of strings, and process gets the map with the result code. The TreeMap keeps its keys in
 * ascending order.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetOrgAdminIdCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，其他错误。
	 */
	protected abstract void process(int result, TreeMap<Long, ArrayList<String>> orgAdminId);

	@Override
	public void __process(ResponseNode node) {

		TreeMap<Long, ArrayList<String>> orgAdminId = new TreeMap<Long, ArrayList<String>>();
		int result = IMLoginClient.__unpackGetOrgAdminId(node, orgAdminId);
		process(result, orgAdminId);
	}

}
