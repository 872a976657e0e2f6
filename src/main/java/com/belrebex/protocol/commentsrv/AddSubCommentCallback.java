/*
 * decodes an addSubComment reply into a fresh LongHolder and passes the code and the held id to
 * process, reading the id after unpacking by left-to-right evaluation.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class AddSubCommentCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode reponseNode){
		LongHolder subId = new LongHolder();
		process(CommentSrvClient.__unpackAddSubComment(reponseNode, subId),subId.get());
	}

	protected abstract void process(int retcode,long subId);
}
