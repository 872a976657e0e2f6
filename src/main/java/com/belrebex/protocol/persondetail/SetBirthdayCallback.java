/*
 * Passes the single code from UserProficeCenterClient.__unpackSetBirthday to the subclass's
 * process; zero means both the transport code and the server's code were zero.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
* 设置用户生日回调函数
 */
public abstract class SetBirthdayCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode response) {
		int __result = UserProficeCenterClient.__unpackSetBirthday(response);
		process(__result);
	}
	protected abstract void process(int result);
}
