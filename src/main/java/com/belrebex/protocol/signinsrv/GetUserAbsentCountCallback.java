/*
 * Handles the absent-count reply. __process gives SignInSrvClient an int holder and a string
 * holder to fill. process is called with the error code, the count and the date, even when the
 * code signals an error.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;

/**
 *获取非全勤天数
 */
public abstract class GetUserAbsentCountCallback implements
		ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		IntHolder absentCount_ = new IntHolder();
		StringHolder date_ = new StringHolder();
		int error_ = SignInSrvClient.__unpackGetUserAbsentCount(node,
				absentCount_, date_);
		process(error_, absentCount_.getValue(), date_.getValue());
	}

	protected abstract void process(int error, int absentCount, String date);

}
