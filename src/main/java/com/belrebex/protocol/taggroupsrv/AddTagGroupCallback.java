/*
 * Turns an add-tag-group response into a result code and the new group's id: __process decodes it
 * with TagGroupSrvClient.__unpackAddTagGroup into a LongHolder and passes both to the subclass's
 * process.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddTagGroupCallback implements ResponseProcessor {

	protected abstract void process(int retcode, long tagGroupId);
	
	@Override
	public void __process(ResponseNode rsp) {
	    LongHolder _tagGroupId = new LongHolder();
	    int _ret = TagGroupSrvClient.__unpackAddTagGroup(rsp, _tagGroupId);

		process(_ret, _tagGroupId.getValue());
	}
}
