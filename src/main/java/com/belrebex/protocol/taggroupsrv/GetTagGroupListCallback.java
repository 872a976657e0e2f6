/*
 * Collects a list response into a new ArrayList with TagGroupSrvClient.__unpackGetTagGroupList and
 * passes it with the result code to process; if decoding stops partway, the list keeps the entries
 * decoded before the failure.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetTagGroupListCallback implements ResponseProcessor {

	protected abstract void process(int retcode, ArrayList<TagGroupDetail> tagList);
	
	@Override
	public void __process(ResponseNode rsp) {
	    ArrayList<TagGroupDetail> _tagList = new ArrayList<TagGroupDetail>();
	    int _ret = TagGroupSrvClient.__unpackGetTagGroupList(rsp, _tagList);

		process(_ret, _tagList);
	}
}
