/*
 * Fills a list of SubServiceStruct entries from the response through PublicServiceClient. It
 * passes the return code and the list, which may be empty, on to process, which subclasses
 * implement.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetServiceByServiceNameCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<SubServiceStruct> subServicesH = new ArrayList<SubServiceStruct>();
				
		int ret = PublicServiceClient.__unpackGetServiceByServiceName(rn, subServicesH);
		process(ret, subServicesH);
	}

	protected abstract void process(int ret, ArrayList<SubServiceStruct> subServices);

}
