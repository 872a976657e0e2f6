/*
 * Turns an asynchronous getAllBy response into a typed callback. __process decodes into a fresh
 * list with MultipleCustomizeClient's static unpacker, then passes the code and the list to
 * process.
 */
package com.belrebex.protocol.customize;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/** getAllBy的回调函数 */
public abstract class GetAllByCallback implements ResponseProcessor {

	/**
	 * Runs even when the code is nonzero; the list may then be empty or partial.
	 */
	protected abstract void process(int __retcode, ArrayList<CustomizeCo> result);

	@Override
	public void __process(ResponseNode __rspn) {
		ArrayList<CustomizeCo> result = new ArrayList<CustomizeCo>();
		int __retcode = MultipleCustomizeClient.__unpackGetAllBy(__rspn, result);
		process(__retcode, result);
	}
}
