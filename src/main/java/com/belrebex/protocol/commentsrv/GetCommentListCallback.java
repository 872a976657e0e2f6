/*
 * decodes a getCommentList reply into a new list and passes the code and list to process; on a
 * decode failure the list may be partly filled.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;

public abstract class GetCommentListCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode reponseNode){
		ArrayList<CommentInfo> _comment_list_=new ArrayList<CommentInfo>();
		process(CommentSrvClient.__unpackGetCommentList(reponseNode, _comment_list_),_comment_list_);
	}

	protected abstract void process(int retcode,ArrayList<CommentInfo> commentList);
}
