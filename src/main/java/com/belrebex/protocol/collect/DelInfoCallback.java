/*
 * hands a DelInfo reply to CollectClient.__unpackDelInfo and passes the resulting int code to the
 * subclass's process hook.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelInfoCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode reponseNode){
		process(CollectClient.__unpackDelInfo(reponseNode));
	}

	protected abstract void process(int retcode);
}
