/*
 * Unpacks a count into an IntHolder and a list of AllServiceStruct entries. It passes the return
 * code, the count and the list to process. The count is delivered as received and is not compared
 * with the list's size here.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetPublicServiceCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		IntHolder numH = new IntHolder();
		ArrayList<AllServiceStruct> servicesH = new ArrayList<AllServiceStruct> ();
				
		int ret = PublicServiceClient.__unpackGetPublicService(rn, numH, servicesH);
		process(ret, numH.getValue(), servicesH);
	}

	protected abstract void process(int ret, int num, ArrayList<AllServiceStruct> services);

}
