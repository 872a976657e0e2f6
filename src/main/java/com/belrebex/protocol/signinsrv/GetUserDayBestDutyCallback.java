/*
 * Handles the best-duty reply. __process creates one DutyInfoTime and an empty list, both of which
 * SignInSrvClient fills, and then passes the error code, that object and that list to process.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinstruct.DutyInfoTime;

import java.util.ArrayList;

/**
 *获取用户当天最佳班次 回调
 */
public abstract class GetUserDayBestDutyCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		DutyInfoTime defaultTime_ = new DutyInfoTime();
		ArrayList<DutyInfoTime> infoVec_ = new ArrayList<DutyInfoTime>();
		int error_ = SignInSrvClient.__unpackGetUserDayBestDuty(node,
				defaultTime_, infoVec_);
		process(error_, defaultTime_, infoVec_);
	}

	protected abstract void process(int error, DutyInfoTime defaultTime,
			ArrayList<DutyInfoTime> infoVec);

}
