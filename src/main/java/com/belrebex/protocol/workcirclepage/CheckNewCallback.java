/*
 * Decodes a checkNew response with WorkCirclePageClient.__unpackCheckNew and gives process the
 * status and the Integer-to-Long map.
 */
package com.belrebex.protocol.workcirclepage;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public   abstract class CheckNewCallback implements ResponseProcessor
{
	/**
	 * The map is new for each response; after a payload error it may hold only the entries read
	 * before the failure.
	 */
	@Override
	public void __process(ResponseNode respNode) { TreeMap<Integer, Long> themeAtMap = new TreeMap<Integer, Long>(); int retcode = WorkCirclePageClient.__unpackCheckNew(respNode, themeAtMap); process(retcode, themeAtMap); }
	protected abstract void process(int retcode, TreeMap<Integer, Long> themeAtMap);
}
