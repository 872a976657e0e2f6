/*
 * Reduces a commentHomePage response to the service status from
 * WorkCirclePageClient.__unpackCommentHomePage and passes that code to process.
 */
package com.belrebex.protocol.workcirclepage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public   abstract class CommentHomePageCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode respNode) { int retcode = WorkCirclePageClient.__unpackCommentHomePage(respNode); process(retcode); }
	protected abstract void process(int retcode);
}
