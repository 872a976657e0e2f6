/*
 * Unpacks one string from the response into a StringHolder through PublicServiceClient. It hands
 * the return code and that string to process, which subclasses implement, whatever the code is.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetMeetingDisNumCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		StringHolder disnumH = new StringHolder();
				
		int ret = PublicServiceClient.__unpackGetMeetingDisNum(rn, disnumH);
		process(ret, disnumH.getValue());
	}

	protected abstract void process(int ret, String disnum);

}
