/*
 * Base for async loginFromPhone handlers: __process decodes each reply into new LoginStruct and
 * LoginResponseCmcc4G objects and then calls process with the code. On a nonzero code those
 * objects may be empty or only partly filled, so check the code before reading them.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.imlogin.LoginStruct;

public abstract class LoginFromPhoneCallback implements ResponseProcessor {
        protected abstract void process(int result, LoginStruct loginStruct, LoginResponseCmcc4G loginResponse);

        public void __process(ResponseNode rn) {
            var loginStruct = new LoginStruct();
            var loginResponse = new LoginResponseCmcc4G();
            int iResult = Cmcc4GLoginClient.__unpackLoginFromPhone(rn, loginStruct, loginResponse);
            this.process(iResult, loginStruct, loginResponse);
        }
    }
