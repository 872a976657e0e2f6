/*
 * turns a delSubComment reply into the single code from CommentSrvClient.__unpackDelSubComment and
 * passes it to process.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelSubCommentCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode reponseNode){
		process(CommentSrvClient.__unpackDelSubComment(reponseNode));
	}

	protected abstract void process(int retcode);
}
