/*
 * Unpacks a list of strings from the response through PublicServiceClient into a new ArrayList. It
 * passes the list and the return code to the subclass's process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUidTypeBatchCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<String> infos = new ArrayList<String>();
		
		int ret = PublicServiceClient.__unpackGetUidTypeBatch(rn, infos);
		process(ret, infos);
	}

	protected abstract void process(int ret, ArrayList<String> infos);

}
