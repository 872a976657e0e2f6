/*
 * Decodes a create response with the client's static unpacker into a return code and two longs,
 * then hands all three to process; if decoding stops early, the holders keep a fresh LongHolder's
 * value.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateDepartmentGroupCallback implements ResponseProcessor{
@Override
public void __process(ResponseNode responseNode)
{
	LongHolder dataHolder0 = new LongHolder();
	LongHolder dataHolder1 = new LongHolder();
	int __ret;
	__ret = DepartmentGroupCenterClient.__unpackCreateDepartmentGroup(responseNode, dataHolder0, dataHolder1);
	process(__ret, dataHolder0.getValue(), dataHolder1.getValue());
}
protected abstract void process(int retcode, long dgId, long orgId);
}
