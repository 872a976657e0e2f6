/*
 * Decodes a getScheduleByRange response through WorkBenchClient into a return code, a list of the
 * caller's own ContentDetail entries, and a map of OtherScheduleInfo. All three are passed to the
 * subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.OtherScheduleInfo;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetScheduleByRangeCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode obj) {
		ArrayList<ContentDetail> __r_myselfDetail=new ArrayList<ContentDetail>();
		// A TreeMap, so process sees the entries ordered by their Long key. Like the list, it is
		// created here and is never null.
		TreeMap<Long, OtherScheduleInfo> __r_otherDetail = new TreeMap<Long, OtherScheduleInfo>();
		int ret=WorkBenchClient.__unpackGetScheduleByRange(obj,
				__r_myselfDetail, __r_otherDetail);
		process(ret, __r_myselfDetail, __r_otherDetail);
	}
	protected abstract void process(int ret, ArrayList<ContentDetail> myselfDetail,
			TreeMap<Long, OtherScheduleInfo> otherDetail);
}
