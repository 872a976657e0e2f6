/*
 * Handles the automatic sign reply. __process gives fresh int and long holders to
 * SignInSrvClient.__unpackAutomaticSign and then calls process with the returned error code and
 * the holder contents.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;

/**
 *自动考勤 回调
 */
public abstract class AutomaticSignCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		IntHolder signType_ = new IntHolder();
		LongHolder gid_ = new LongHolder();
		int error_ = SignInSrvClient.__unpackAutomaticSign(node, signType_,
				gid_);
		process(error_, signType_.getValue(), gid_.getValue());
	}

	protected abstract void process(int error, int signType, long gid);

}
