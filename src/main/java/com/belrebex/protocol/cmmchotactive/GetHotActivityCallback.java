/*
 * Decodes a hot-activity reply into a fresh response object using HotActivityClient's unpack
 * routine, then hands the return code and that object to the subclass's process.
 */
package com.belrebex.protocol.cmmchotactive;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetHotActivityCallback implements ResponseProcessor {

	protected abstract void process(int __ret, HotActivityResponse resp);

	@Override
	public void __process(ResponseNode node) {
		HotActivityResponse resp = new HotActivityResponse();
		 int __ret = HotActivityClient.__unpackGetHotActivity(node, resp);
		process(__ret, resp);
	}
}
