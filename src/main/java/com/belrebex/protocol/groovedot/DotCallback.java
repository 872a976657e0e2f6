/*
 * Asynchronous handler for the GrooveDot dot call: __process decodes the response with
 * GrooveDotClient.__unpackDot and passes the resulting int code to the subclass's process.
 */
package com.belrebex.protocol.groovedot;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DotCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode __rn) {
		int ____result = GrooveDotClient.__unpackDot(__rn);
		process(____result);
	}
	protected abstract void process(int ____result);
}
