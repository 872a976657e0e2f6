/*
 * Decodes a getMyComments response with WorkCirclePageClient.__unpackGetMyComments into a new list
 * and a LongHolder, then calls process with the status, the list and the unwrapped nextCycle.
 */
package com.belrebex.protocol.workcirclepage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.workcirclepagestruct.WCPCommentInfo;

import java.util.ArrayList;

public   abstract class GetMyCommentsCallback implements ResponseProcessor
{
	/**
	 * nextCycle is read from the holder after unpacking; if the payload stopped before that field,
	 * process gets whatever the new holder held to begin with.
	 */
	@Override
	public void __process(ResponseNode respNode) { ArrayList<WCPCommentInfo> comments = new ArrayList<WCPCommentInfo>(); LongHolder nextCycle_h = new LongHolder(); int retcode = WorkCirclePageClient.__unpackGetMyComments(respNode, comments, nextCycle_h); process(retcode, comments, nextCycle_h.getValue()); }
	protected abstract void process(int retcode, ArrayList<WCPCommentInfo> comments, long nextCycle);
}
