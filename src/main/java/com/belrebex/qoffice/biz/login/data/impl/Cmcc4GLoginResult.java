/*
 * Decides the outcome of a Cmcc4G login on VolleyManager's handler. A success records the account
 * under the mobile the server returned. Failures go to onException with the server's message or a
 * fixed one.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.text.TextUtils;

import com.belrebex.protocol.cmcc4glogin.LoginResponseCmcc4G;
import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;

class Cmcc4GLoginResult implements Runnable {
    final Cmcc4GLoginCallback outer;
    final int code;
    final LoginResponseCmcc4G response;
    final LoginStruct loginStruct;

    Cmcc4GLoginResult(Cmcc4GLoginCallback outer, int code, LoginResponseCmcc4G response, LoginStruct loginStruct) {
        this.outer = outer;
        this.code = code;
        this.response = response;
        this.loginStruct = loginStruct;
    }

    @Override
    public void run() {
        // Success needs all three: code 0, a response, and a non-empty mobile. Code 0 with an
        // empty mobile falls through to the failure branches.
        if (code == 0 && response != null && !TextUtils.isEmpty(response.getMobile())) {
            AppDataManager.getInstance().release();
            AccountManager.getInstance().onLoginSuccess(response.getMobile(), loginStruct, true);
            if (outer.callback != null) {
                outer.callback.onDataReceived(loginStruct.getIsFirstLogin());
            }
        } else if (response != null && !TextUtils.isEmpty(response.getErrMsg())) {
            if (outer.callback != null) {
                outer.callback.onException(code, response.getErrMsg());
            }
        } else {
            if (outer.callback != null) {
                // Reached when the response is null or has an empty message. The original code is
                // still passed on.
                outer.callback.onException(code, "统一认证登录存在异常，建议用其他方式登录");
            }
        }
    }
}
