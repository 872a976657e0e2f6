/*
 * Handles a batch carrier-lookup response. __process allocates two empty string lists and lets
 * PublicServiceClient.__unpackGetChinaMobilesTypeBatch fill them from the response node. It then
 * passes the return code and both lists to the subclass's process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetChinaMobilesTypeBatchCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<String> strCarriorArr = new ArrayList<String>();
		ArrayList<String> carrierArr = new ArrayList<String>();
		
		int ret = PublicServiceClient.__unpackGetChinaMobilesTypeBatch(rn, strCarriorArr, carrierArr);
		process(ret, strCarriorArr, carrierArr);
	}

	protected abstract void process(int ret, ArrayList<String> strCarriorArr, ArrayList<String> carrierArr);

}
