/*
 * Base for async getPhoneInfo handlers: when the reply arrives, __process decodes it into a fresh
 * PhoneInfoCmcc4G and passes the result code and that object to the subclass's process, even if
 * decoding failed.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetPhoneInfoCallback implements ResponseProcessor {
        protected abstract void process(int result, PhoneInfoCmcc4G result_);

        public void __process(ResponseNode rn) {
            var result = new PhoneInfoCmcc4G();
            int iResult = Cmcc4GLoginClient.__unpackGetPhoneInfo(rn, result);
            this.process(iResult, result);
        }
    }
