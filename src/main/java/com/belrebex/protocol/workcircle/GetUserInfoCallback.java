/*
 * Turns a raw WorkCircle response into a call of process with a status code and a
 * WorkCircleUserInfo object.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.workcirclestruct.WorkCircleUserInfo;

public   abstract class GetUserInfoCallback implements ResponseProcessor
{
	/**
	 * A fresh WorkCircleUserInfo is passed to WorkCircleClient.__unpackGetUserInfo, and process
	 * receives that same object along with the code that call returned.
	 */
	@Override
	public void __process(ResponseNode respNode) { WorkCircleUserInfo organization = new WorkCircleUserInfo(); int retcode = WorkCircleClient.__unpackGetUserInfo(respNode, organization); process(retcode, organization); }
	protected abstract void process(int retcode, WorkCircleUserInfo organization);
}
