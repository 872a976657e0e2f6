/*
 * Adapts the ResponseProcessor interface: __process builds two new lists and three holders and
 * passes all five to CloudDiskClient.__unpackGetOrgData as outputs. It then calls process with the
 * returned int, both lists and the three unwrapped values.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileInfo;

import java.util.ArrayList;

public abstract class GetOrgDataCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode __node) {
		ArrayList<CloudDiskDirInfo> dirs = new ArrayList<CloudDiskDirInfo>();
		ArrayList<CloudDiskFileInfo> files = new ArrayList<CloudDiskFileInfo>();
		// The holders start at 0, false and false, so process sees these values for any holder the
		// unpacker leaves unset; for example, total stays 0 unless it is written.
		IntHolder total = new IntHolder(0);
		BooleanHolder exceed = new BooleanHolder(false);
		BooleanHolder manage = new BooleanHolder(false);
		int __ret = CloudDiskClient.__unpackGetOrgData(__node,dirs,files,total,exceed,manage);
		process(__ret,dirs,files,total.getValue(),exceed.getValue(),manage.getValue());
	}

	protected abstract void process(int __ret,ArrayList<CloudDiskDirInfo> dirs,ArrayList<CloudDiskFileInfo> files,int total,boolean exceed,boolean manage);
}
