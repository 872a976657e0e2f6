/*
 * Receives the Cmcc4G login answer and posts the code, response and LoginStruct to
 * Cmcc4GLoginResult on VolleyManager's handler. Nothing is filtered here.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.cmcc4glogin.LoginFromPhoneWithSignCallback;
import com.belrebex.protocol.cmcc4glogin.LoginResponseCmcc4G;
import com.belrebex.protocol.imlogin.LoginStruct;

class Cmcc4GLoginCallback extends LoginFromPhoneWithSignCallback {
    final DataCallback callback;

    Cmcc4GLoginCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code, LoginStruct struct, LoginResponseCmcc4G response) {
        // Cmcc4GLoginResult takes the response before the struct, the reverse of this method's
        // parameter order.
        VolleyManager.getInstance().getHandler().post(new Cmcc4GLoginResult(this, code, response, struct));
    }
}
