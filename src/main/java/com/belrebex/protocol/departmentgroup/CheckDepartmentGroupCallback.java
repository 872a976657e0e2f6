/*
 * Turns a check response into a callback: the client's static unpacker decodes the node into a
 * return code and one long, and process receives both.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CheckDepartmentGroupCallback implements ResponseProcessor{
@Override
public void __process(ResponseNode responseNode)
{
	LongHolder dataHolder0 = new LongHolder();
	int __ret;
	__ret = DepartmentGroupCenterClient.__unpackCheckDepartmentGroup(responseNode, dataHolder0);
	process(__ret, dataHolder0.getValue());
}
protected abstract void process(int retcode, long orgId);
}
