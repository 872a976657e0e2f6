/*
 * Decodes a detail response into a fresh TagGroupDetail with
 * TagGroupSrvClient.__unpackGetTagGroupDetail and passes it with the result code to process; a
 * nonzero service retcode leaves it unfilled.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetTagGroupDetailCallback implements ResponseProcessor {

	protected abstract void process(int retcode, TagGroupDetail tagDetail);
	
	@Override
	public void __process(ResponseNode rsp) {
	    TagGroupDetail _tagDetail = new TagGroupDetail();
	    int _ret = TagGroupSrvClient.__unpackGetTagGroupDetail(rsp, _tagDetail);

		process(_ret, _tagDetail);
	}
}
