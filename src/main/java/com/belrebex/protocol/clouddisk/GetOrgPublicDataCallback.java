/*
 * Adapts the ResponseProcessor interface: __process creates four holders and passes them as
 * outputs to CloudDiskClient.__unpackGetOrgPublicData. It then calls process with the returned int
 * and the four unwrapped values, in the same order as the unpacker's parameters.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgPublicDataCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		LongHolder totalCount = new LongHolder();
		IntHolder begin = new IntHolder();
		// The two flags start false, so process sees false for either flag the unpacker leaves
		// unset; the counters use their holders' no-argument constructors.
		BooleanHolder isManage = new BooleanHolder(false);
		BooleanHolder isSuperAdmin = new BooleanHolder(false);
		int __ret = CloudDiskClient.__unpackGetOrgPublicData(__node,totalCount,begin,isManage,isSuperAdmin);
		process(__ret,totalCount.getValue(),begin.getValue(),isManage.getValue(),isSuperAdmin.getValue());
	}

	protected abstract void process(int __ret,long totalCount,int begin,boolean isManage,boolean isSuperAdmin);
}
