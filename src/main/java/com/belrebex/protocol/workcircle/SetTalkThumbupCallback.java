/*
 * Reduces a raw WorkCircle response to the code returned by
 * WorkCircleClient.__unpackSetTalkThumbup and passes only that code to the subclass's process.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public   abstract class SetTalkThumbupCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode respNode) { int retcode = WorkCircleClient.__unpackSetTalkThumbup(respNode); process(retcode); }
	protected abstract void process(int retcode);
}
