/*
 * decodes a reply through CollectClient.__unpackGetData into a fresh list and flag holder, then
 * hands the code, the list and the flag to process.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetDataCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode reponseNode){
		ArrayList<CollectInfo> collects = new ArrayList<CollectInfo>();
		BooleanHolder hasMore = new BooleanHolder();
		// hasMore.get() is read only after the unpack call has run, because Java evaluates the
		// arguments left to right.
		process(CollectClient.__unpackGetData(reponseNode, collects, hasMore),collects, hasMore.get());
	}

	protected abstract void process(int retcode,ArrayList<CollectInfo> collects, boolean hasMore);
}
