/*
 * Adapts an asynchronous checkRelation reply: __process unpacks it through SingleChatClient into
 * fresh holders, then passes the result code, the friend flag and the relation info to the
 * subclass's process.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;

abstract public class CheckRelationCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode rspnode)
	{
		// The holders are new for each reply; when the code is nonzero, the unpack may not have
		// set them.
		BooleanHolder isFriendH = new BooleanHolder();
		StringHolder strRelationInfoH = new StringHolder();
		int retcode = SingleChatClient.__unpackCheckRelation(rspnode, isFriendH, strRelationInfoH);
		process(retcode, isFriendH.getValue(), strRelationInfoH.getValue());
	}

	protected abstract void process(int retcode, boolean isFriend, String strRelationInfo);
}
