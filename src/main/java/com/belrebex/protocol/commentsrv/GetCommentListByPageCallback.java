/*
 * decodes a getCommentListByPage reply into a fresh total holder and list, then passes the code,
 * total and list to process.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.commentstruct.CommentInfo;

import java.util.ArrayList;

public abstract class GetCommentListByPageCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode reponseNode){
		IntHolder _total_=new IntHolder();
		ArrayList<CommentInfo> _comment_list_=new ArrayList<CommentInfo>();
		// _total_.get() runs after the unpack call by left-to-right evaluation, so it sees the
		// total set during decoding.
		process(CommentSrvClient.__unpackGetCommentListByPage(reponseNode, _total_,_comment_list_),_total_.get(),_comment_list_);
	}

	protected abstract void process(int retcode,int total,ArrayList<CommentInfo> commentList);
}
