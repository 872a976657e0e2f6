/*
 * Decodes a list-groups response into a fresh list and a long holder through the client's static
 * unpacker. It then gives process the return code, the ids and the new revision value; after a
 * decode error the list may be only partly filled.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;

public abstract class GetDepartmentGroupsCallback implements ResponseProcessor{
@Override
public void __process(ResponseNode responseNode)
{
	ArrayList<Long> dataHolder0 = new ArrayList<Long>();
	LongHolder dataHolder1 = new LongHolder();
	int __ret;
	__ret = DepartmentGroupCenterClient.__unpackGetDepartmentGroups(responseNode, dataHolder0, dataHolder1);
	process(__ret, dataHolder0, dataHolder1.getValue());
}
protected abstract void process(int retcode, ArrayList<Long> dgIds, long newRev);
}
