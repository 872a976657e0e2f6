/*
 * Handles the cover-permission reply. SignInSrvClient fills a boolean holder and an int holder.
 * process gets the error code and both values, read after the unpack call whatever it returned.
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;

/**
 *用户是否允许补卡
 */
public abstract class IsUserAllowedCoverCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode node) {
		BooleanHolder isCover_ = new BooleanHolder();
		IntHolder persent_ = new IntHolder();
		int error_ = SignInSrvClient.__unpackIsUserAllowedCover(node, isCover_,
				persent_);
		process(error_, isCover_.getValue(), persent_.getValue());
	}

	protected abstract void process(int error, boolean isCover, int persent);

}
