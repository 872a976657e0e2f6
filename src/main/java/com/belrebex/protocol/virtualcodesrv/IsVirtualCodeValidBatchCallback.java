/*
 * Bridges asynchronous batch-validity replies to caller code: __process decodes the response into
 * a new sorted map through VirtualCodeSrvClient, then passes the return code and that map to
 * process.
 */
package com.belrebex.protocol.virtualcodesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class IsVirtualCodeValidBatchCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rData) {
		TreeMap<String,Boolean> resp = new TreeMap<String,Boolean>();
		int __ret = VirtualCodeSrvClient.__unpackIsVirtualCodeValidBatch(rData,resp);
		process(__ret,resp);
	}
	
	protected abstract void process(int retcode, TreeMap<String,Boolean> resp);
}
