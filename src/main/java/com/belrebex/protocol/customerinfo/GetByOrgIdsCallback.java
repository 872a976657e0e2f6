/*
 * Turns an asynchronous getByOrgIds response into a typed callback. __process decodes into a fresh
 * TreeMap with CustomerInfoClient's static unpacker, then passes the code and the map to the
 * subclass's process.
 */
package com.belrebex.protocol.customerinfo;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

/** getByOrgIds的回调函数 */
public abstract class GetByOrgIdsCallback implements ResponseProcessor {

	/**
	 * Called even when the code is nonzero; the map may then be empty or only partly filled.
	 */
	protected abstract void process(int __retcode, TreeMap<String,CustomerInfoVO> result);

	@Override
	public void __process(ResponseNode __rspn) {
		TreeMap<String,CustomerInfoVO> result = new TreeMap<String,CustomerInfoVO>();
		int __retcode = CustomerInfoClient.__unpackGetByOrgIds(__rspn, result);
		process(__retcode, result);
	}
}
