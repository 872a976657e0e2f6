/*
 * decodes an addComment reply into a new CommentInfo and passes the code and that object to
 * process; with a nonzero response retcode, info stays as newly constructed.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.commentstruct.CommentInfo;

public abstract class AddCommentCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode reponseNode){
		CommentInfo info = new CommentInfo();
		process(CommentSrvClient.__unpackAddComment(reponseNode, info),info);
	}

	protected abstract void process(int retcode,CommentInfo info);
}
