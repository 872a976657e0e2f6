/*
 * Turns a server response into a typed callback: __process unpacks it through ContactsClient into
 * a long result and a success flag, then passes them with the error code to the subclass.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetUserFrequentOrgDepartmentCallback implements ResponseProcessor {
	/**
	 * 处理服务端发回的协议
	 * @param response 服务端发回的协议
	 */
	public void __process(ResponseNode response) {
		LongHolder _result = new LongHolder();
		// Holders serve as out-parameters filled by the unpack call; success starts false.
		BooleanHolder success = new BooleanHolder(false);
		int _response_error = ContactsClient.__unpackSetUserFrequentOrgDepartment(response, _result, success);		
		this.process(_response_error, _result.getValue(),success.getValue());
	}
	
	/**
	 * 协议处理方法
	 * @param _response_err 协议结果错误码
	 * @param result 结果
	 */
	protected abstract void process(int _response_err, long result,boolean success);
}
