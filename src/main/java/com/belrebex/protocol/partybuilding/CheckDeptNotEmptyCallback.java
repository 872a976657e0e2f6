/*
 * Turns a CheckDeptNotEmpty response node into a typed call. __process creates a BooleanHolder and
 * a StringHolder and passes both with the node to PartyBuildingClient.__unpackCheckDeptNotEmpty.
 * It then calls process with the returned int and both holders' values.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;

/**
 * 校验部门是否为空
 */
public abstract class CheckDeptNotEmptyCallback implements ResponseProcessor {

	public CheckDeptNotEmptyCallback() {
	}

	@Override
	public void __process(ResponseNode responsenode) {
		BooleanHolder boolean1 = new BooleanHolder();
		StringHolder stringholder = new StringHolder();
		int ret = PartyBuildingClient.__unpackCheckDeptNotEmpty(responsenode,boolean1, stringholder);
		// The holders are read only after unpacking returns, so process sees whatever values the
		// unpack call left in them.
		process(ret,boolean1.getValue(), stringholder.getValue());
	}

	protected abstract void process(int ret,boolean boolean1, String reason);
}
