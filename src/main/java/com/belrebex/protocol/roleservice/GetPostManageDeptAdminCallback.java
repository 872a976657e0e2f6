/*
 * Decodes getPostManageDeptAdmin replies for subclasses: __process fills a fresh TreeMap through
 * RoleReadServiceClient.__unpackGetPostManageDeptAdmin, then calls process with the returned code
 * and that map.
 */
package com.belrebex.protocol.roleservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetPostManageDeptAdminCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode rsp) {
		TreeMap<Long, PostManageDeptAdmins> _return = new TreeMap<Long, PostManageDeptAdmins>();
		
		int retcode = RoleReadServiceClient.__unpackGetPostManageDeptAdmin(rsp, _return);
		process(retcode, _return);
	}
	
	/**
	 * When retcode is -90006 the map can still hold the entries decoded before the failure, so
	 * check the code before trusting the map.
	 */
	abstract protected void process(int retcode, TreeMap<Long, PostManageDeptAdmins> _return);
}
