/*
 * Adapts the ResponseProcessor interface: __process creates two int holders and one boolean holder
 * and passes them as outputs to CloudDiskClient.__unpackGetOrgShareFileOptType. It then calls
 * process with the returned int and the three unwrapped values.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrgShareFileOptTypeCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		IntHolder collectUploadType = new IntHolder();
		IntHolder shareUploadType = new IntHolder();
		// Unlike the flags in the sibling callbacks, this holder uses the no-argument constructor,
		// so its starting value comes from BooleanHolder.
		BooleanHolder showUploadFile = new BooleanHolder();
		int __ret = CloudDiskClient.__unpackGetOrgShareFileOptType(__node,collectUploadType,shareUploadType,showUploadFile);
		process(__ret,collectUploadType.getValue(),shareUploadType.getValue(),showUploadFile.getValue());
	}

	protected abstract void process(int __ret,int collectUploadType,int shareUploadType,boolean showUploadFile);
}
