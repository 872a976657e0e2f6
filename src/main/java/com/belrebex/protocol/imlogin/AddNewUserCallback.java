/*
 * Handles the add-user response: __process lets IMLoginClient unpack the node into a result code
 * and a pid holder, then passes both to the subclass's process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddNewUserCallback implements ResponseProcessor{

	/**
	 * 返回值：0成功，其他错误。
	 */
	protected abstract void process(int result, String pid);

	@Override
	public void __process(ResponseNode node) {

		StringHolder pid = new StringHolder();
		int result = IMLoginClient.__unpackAddNewUser(node, pid);
		process(result, pid.getValue());
	}

}
