/*
 * Unpacks a sponsor activity type response into a result code and a list of brief activity types,
 * then passes both to the subclass's process method.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetSponsorActivityTypeCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __node) {
		// The unpack helper fills this list and returns the result code given to process.
		ArrayList<BriefActivityType>_rv_list = new ArrayList<>();
			int _rv_v = ActivityQueryClient.__unpackGetSponsorActivityType(__node, _rv_list);
			this.process(_rv_v, _rv_list);
	}

	protected abstract void process(int result, ArrayList<BriefActivityType> types);
}
