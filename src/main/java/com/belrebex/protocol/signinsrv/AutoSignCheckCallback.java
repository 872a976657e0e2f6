/*
 * Handles the auto sign check reply. __process creates empty holders for a sign type and a gid,
 * which SignInSrvClient.__unpackAutoSignCheck fills while returning an error code. process then
 * receives that code with both holder values.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;

/**
 *自动打卡检测 回调
 */
public abstract class AutoSignCheckCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		IntHolder signType_ = new IntHolder();
		LongHolder gid_ = new LongHolder();
		int error_ = SignInSrvClient.__unpackAutoSignCheck(node, signType_,
				gid_);
		process(error_, signType_.getValue(), gid_.getValue());
	}

	protected abstract void process(int error, int signType, long gid);

}
