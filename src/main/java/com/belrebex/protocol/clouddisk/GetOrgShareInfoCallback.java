/*
 * Adapts the ResponseProcessor interface: __process builds two new lists, of share-group users and
 * of depts, plus a boolean holder, and passes all three to CloudDiskClient.__unpackGetOrgShareInfo
 * as outputs. It then calls process with the returned int, both lists and debugAll.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;

import java.util.ArrayList;

public abstract class GetOrgShareInfoCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		ArrayList<CloudDiskOrgShareGroupUser> users = new ArrayList<CloudDiskOrgShareGroupUser>();
		ArrayList<CloudDiskOrgShareGroupDept> depts = new ArrayList<CloudDiskOrgShareGroupDept>();
		// debugAll starts false, so process sees false unless the unpacker sets it; both lists
		// start empty, so neither reaches process as null.
		BooleanHolder debugAll = new BooleanHolder(false);
		int __ret = CloudDiskClient.__unpackGetOrgShareInfo(__node,users,depts,debugAll);
		process(__ret,users,depts,debugAll.getValue());
	}

	protected abstract void process(int __ret,ArrayList<CloudDiskOrgShareGroupUser> users,ArrayList<CloudDiskOrgShareGroupDept> depts,boolean debugAll);
}
