/*
 * Handles the check-code login response: IMLoginClient fills a new LoginStruct from the node, and
 * process gets it with the result code.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class CheckcodeLoginCallback implements ResponseProcessor{

	/**
	 * 返回LoginStruct类型登录的session信息，返回值：0成功，303验证码错误，304验证码超时，305服务器未设定密码，306用户名为空，314请选择企业登录邮箱或手机号填写密保信息(该错误码缺省登录后用户未设置密保信息，需要登录者绑定后再登录)，315该企业试用已过期,请等待续费(由于未续费企业已经被停用)
	 */
	protected abstract void process(int result, LoginStruct session);

	@Override
	public void __process(ResponseNode node) {

		// The struct is created here, so process never receives null, even with an error code.
		LoginStruct session = new LoginStruct();
		int result = IMLoginClient.__unpackCheckcodeLogin(node, session);
		process(result, session);
	}

}
