/*
 * Decodes a getAppScheduleByMs response through WorkBenchClient into a return code and a list of
 * ContentDetail. A new list is filled per response, and both are passed to the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.ContentDetail;

import java.util.ArrayList;

public abstract class GetAppScheduleByMsCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode obj) {
		ArrayList<ContentDetail> __r_details=new ArrayList<ContentDetail>();
		int ret=WorkBenchClient.__unpackGetAppScheduleByMs(obj,
				__r_details);
		process(ret, __r_details);
	}
	protected abstract void process(int ret, ArrayList<ContentDetail> details);
}
