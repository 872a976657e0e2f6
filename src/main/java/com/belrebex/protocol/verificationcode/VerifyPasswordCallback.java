/*
 * Decodes a verify-password response. VerificationCodeClient.__unpackVerifyPassword fills two int
 * holders, leftTimes and leftEffectiveTime, and a boolean holder, and returns a result code. All
 * four values are then passed to process. The holders are new objects, so any value the unpacker
 * does not set comes through as the holder's default.
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;

public abstract class VerifyPasswordCallback implements ResponseProcessor {

	@Override
	public void __process(ResponseNode rn) {
		IntHolder leftTimes = new IntHolder();
		IntHolder leftEffectiveTime = new IntHolder();
		BooleanHolder val = new BooleanHolder();
		int result = VerificationCodeClient.__unpackVerifyPassword(rn, leftTimes, leftEffectiveTime, val);
		process(result,leftTimes.getValue(),leftEffectiveTime.getValue(),val.getValue());
	}

	protected abstract void process(int result, int leftTimes, int leftEffectiveTime, boolean val);

}
