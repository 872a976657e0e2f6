/*
 * Turns a raw WorkCircle response into a call of process with a status code and a TreeMap of
 * string keys to string values.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public   abstract class GetTalkRelationUsersCallback implements ResponseProcessor
{
	/**
	 * A new map is made for each response and handed to
	 * WorkCircleClient.__unpackGetTalkRelationUsers, and process gets that map with the call's
	 * return value as retcode.
	 */
	@Override
	public void __process(ResponseNode respNode) { TreeMap<String, String> usersMap = new TreeMap<String, String>(); int retcode = WorkCircleClient.__unpackGetTalkRelationUsers(respNode, usersMap); process(retcode, usersMap); }
	protected abstract void process(int retcode, TreeMap<String, String> usersMap);
}
